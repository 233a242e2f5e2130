// Stand-in for NoHttp 1.1.x (com.yanzhenjie.nohttp), which no registry serves: only the members the app calls.
package com.yanzhenjie.nohttp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public class FileBinary implements Binary {
    private final File file;

    public FileBinary(File file) {
        this.file = file;
    }

    @Override
    public String getFileName() {
        return file.getName();
    }

    @Override
    public String getMimeType() {
        String mimeType = URLConnection.guessContentTypeFromName(file.getName());
        return mimeType == null ? "application/octet-stream" : mimeType;
    }

    @Override
    public void onWriteBinary(OutputStream outputStream) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
        } finally {
            in.close();
        }
    }
}
