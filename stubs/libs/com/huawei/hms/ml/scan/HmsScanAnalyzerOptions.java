// Stand-in for the Huawei scan kit's scan options (com.huawei.hms.ml.scan.HmsScanAnalyzerOptions). The app
// passes none (null), so the stand-in has no settings.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
}
