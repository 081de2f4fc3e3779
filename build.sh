#!/bin/bash
# Builds the app and runs its test under Robolectric.
set -e
npm ci
mkdir -p target
cd target
{
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>'
  printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' \
    androidx.appcompat appcompat 1.4.2 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar \
    androidx.webkit webkit 1.4.0 aar org.apache.cordova framework 10.1.1 aar \
    org.robolectric robolectric 4.18.1 jar junit junit 4.13.2 jar org.robolectric android-all 14-robolectric-10818077 jar
  echo '</dependencies></project>'
} > pom.xml
mvn -q dependency:copy-dependencies -DoutputDirectory=lib
capacitor=../node_modules/@capacitor/android/capacitor/src/main
for aar in lib/*.aar; do unzip -qo $aar -d ${aar%.aar}; done
for res in $capacitor/res ../src/main/res lib/*/res; do aapt2 compile --dir $res -o res$((++n)).zip; done
aapt2 link -o app.apk -I lib/android-all-*.jar --manifest ../src/main/AndroidManifest.xml res*.zip \
  -A $capacitor/assets -A ../src/main/assets --version-name 1.0 --target-sdk-version 32 --java gen \
  --custom-package com.getcapacitor.android --extra-packages $(grep -ho 'package="[^"]*' lib/*/AndroidManifest.xml | cut -c10- | paste -sd:)
classpath=$(echo lib/*.jar lib/*/classes.jar lib/*/libs/*.jar | tr ' ' :)
javac -d classes -cp $classpath $(find $capacitor/java gen ../src -name '*.java')
java -cp classes:$classpath:../src/test/resources org.junit.runner.JUnitCore com.quaderia.gridblast.MainActivityTest
