// Stand-in for Baidu face liveness SDK (com.baidu.idl.face.platform), a camera device (the real one is native, not served): only the members the app calls.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK, DetectRemindCodeNoFaceDetected, DetectRemindCodeTimeout
}
