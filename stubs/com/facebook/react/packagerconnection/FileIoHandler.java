// Stand-in for React Native's packager FileIoHandler: the member that reads an open file's handle.
package com.facebook.react.packagerconnection;

import java.util.Map;

public final class FileIoHandler {
    private FileIoHandler() {}

    public static Object a(Map.Entry<?, ?> openFile) {
        return openFile.getKey();
    }
}
