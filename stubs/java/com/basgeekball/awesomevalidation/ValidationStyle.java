// Stand-in for the AwesomeValidation library's ValidationStyle (not served by the registry).
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    BASIC
}
