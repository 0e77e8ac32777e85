// Stand-in for the Facebook SDK's logging behaviours (com.facebook), under the name the app's code uses.
package com.facebook;

public enum f0_2 {
    REQUESTS,
    DEVELOPER_ERRORS
}
