/*
 * Names a List of strings as an interface type of its own, adding no methods.
 */
package com.ads.sdk;

import java.util.List;

public interface StringList extends List<String> {
}
