#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources): unpacks the AARs that copy-dependencies put in
# target/aars, runs Debian's aapt to make R and the resource package, and tells Robolectric
# where that package, the manifest and the assets are.
set -e
a=target/aar
mkdir -p $a target/classes target/test-aar-classes target/test-classes/com/android/tools target/generated-sources/r
for f in target/aars/*.aar; do
  d=$a/$(basename $f .aar); rm -rf $d; unzip -qo $f -d $d
  [ -f $d/classes.jar ] || continue
  case $(basename $f) in
    androidx.test*) unzip -qo $d/classes.jar -d target/test-aar-classes ;;
    *) unzip -qo $d/classes.jar -d target/classes ;;
  esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res -S $a/com.android.support.appcompat-v7/res -S $a/com.android.support.recyclerview-v7/res \
  -S $a/com.android.support.coordinatorlayout/res -S $a/com.android.support.support-media-compat/res \
  -S $a/com.android.support.support-compat/res -S $a/asia.ivity.android.drag-sort-listview/res \
  -A src/main/assets -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview:android.support.v4:android.support.compat:android.support.coreui:android.support.coreutils:android.support.fragment:android.support.mediacompat:android.support.graphics.drawable:android.support.slidingpanelayout:android.support.swiperefreshlayout:android.support.asynclayoutinflater:android.support.v7.viewpager:android.support.customview:android.support.coordinatorlayout:android.support.drawerlayout:android.support.loader:com.mobeta.android.dslv
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=video.player.allformat.bluebell\n' \
  "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" "$PWD/src/main/assets" \
  > target/test-classes/com/android/tools/test_config.properties
