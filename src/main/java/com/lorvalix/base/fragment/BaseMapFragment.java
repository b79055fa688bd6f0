package com.lorvalix.base.fragment;

/**
 * 基类Fragment（无网络请求）
 *
 */
public class BaseMapFragment extends BaseFragment {
}
