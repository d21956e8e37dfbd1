// Stand-in for NetEase IM's RecordType (com.netease.nimlib:basesdk, not served here): the recording formats
// and the suffix of their files.
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AMR(".amr"),
    AAC(".aac");

    private final String fileSuffix;

    RecordType(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }
}
