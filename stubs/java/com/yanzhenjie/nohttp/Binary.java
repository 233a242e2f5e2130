// Stand-in for NoHttp 1.1.x (com.yanzhenjie.nohttp), which no registry serves: only the members the app calls.
package com.yanzhenjie.nohttp;

import java.io.IOException;
import java.io.OutputStream;

public interface Binary {
    String getFileName();

    String getMimeType();

    void onWriteBinary(OutputStream outputStream) throws IOException;
}
