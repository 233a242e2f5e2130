// Stand-in for Aliyun OSS Android (com.alibaba.sdk.android.oss), a vendor storage server: only the type the app names (OssUtils uploads to the backend instead).
package com.alibaba.sdk.android.oss;

public class OSSClient {
}
