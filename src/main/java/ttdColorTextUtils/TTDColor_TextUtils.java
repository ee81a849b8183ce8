/*
 * The colour-cell program's text conversions; they run as ttdTextUtils.TTD_TextUtils does.
 */
package ttdColorTextUtils;

import ttdTextUtils.TTD_TextUtils;

public class TTDColor_TextUtils extends TTD_TextUtils {
}
