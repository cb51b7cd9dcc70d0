// Stand-in for a Volley internal (the disk cache type under its shrunk name) that the merged request-queue class names.
package com.android.volley.toolbox;

public class d_2 {
}
