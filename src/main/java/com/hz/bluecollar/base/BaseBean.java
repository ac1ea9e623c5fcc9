package com.hz.bluecollar.base;

import java.io.Serializable;

/**
 * The beans that PrefsManager keeps in the preferences.
 */
public class BaseBean implements Serializable {
}
