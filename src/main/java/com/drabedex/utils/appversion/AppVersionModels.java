/*
 * Holds serializable data classes for version and changelog JSON, whose fields are bound to JSON
 * names through the JsonField and JsonObject annotations. Changelog wraps a list of
 * ChangelogEntry. Both ChangelogEntry and AppVersion order themselves by versionCode, newest
 * first.
 */
package com.drabedex.utils.appversion;

import com.drabedex.utils.json.JsonField;
import com.drabedex.utils.json.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class AppVersionModels {
    @JsonObject(name = "Changelog")
    public static class Changelog implements Serializable {
        /**
         * listClass tells the JSON layer which element type to build for this list, which starts
         * as an empty list rather than null.
         */
        @JsonField(name = "versions", listClass = ChangelogEntry.class)
        List<ChangelogEntry> versions = new ArrayList<ChangelogEntry>();
        public List<ChangelogEntry> getVersions() {
            return versions;
        }
    }
    @JsonObject(name = "ChangelogEntry")
    public static class ChangelogEntry implements Comparable<ChangelogEntry>, Serializable {
        @JsonField(name = "versionCode")
        Integer versionCode;

        @JsonField(name = "versionName")
        String versionName;

        @JsonField(name = "changeLog")
        String changeLog;

        /**
         * Leaves every field null until they are filled by assignment.
         */
        public ChangelogEntry(){}
        public ChangelogEntry(int versionCode, String versionName, String changeLog){
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.changeLog = changeLog;
        }

        /**
         * Compares the argument's code with this one, so sorting is descending: entries with codes
         * 5, 9, 7 sort to 9, 7, 5.
         */
        @Override
        public int compareTo(ChangelogEntry appVersion) {
            return appVersion.versionCode.compareTo(versionCode);
        }

        public String getChangeLog() {
            return changeLog;
        }

        public Integer getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }
    }

    @JsonObject(name = "AppVersion")
    public static class AppVersion implements Comparable<AppVersion>, Serializable {
        @JsonField(name = "versionName")
        String versionName;

        @JsonField(name = "versionCode")
        Integer versionCode;

        private AppVersionModels owner;

        public AppVersion(){}

        public AppVersion(String versionName, int versionCode, AppVersionModels owner){
            this.versionName = versionName;
            this.versionCode = versionCode;
        }

        public AppVersion withLanguage(String language){
            return this;
        }

        public AppVersion withCountry(String country){
            return this;
        }

        /**
         * Reversed like ChangelogEntry.compareTo, so a higher versionCode sorts first.
         */
        @Override
        public int compareTo(AppVersion appVersion) {
            return appVersion.versionCode.compareTo(versionCode);
        }

        public Integer getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
