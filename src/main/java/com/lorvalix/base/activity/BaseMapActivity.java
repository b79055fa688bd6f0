/*
 * Subclass of BaseActivity with no members of its own, so it behaves exactly like BaseActivity.
 */
package com.lorvalix.base.activity;

public class BaseMapActivity extends BaseActivity {
}
