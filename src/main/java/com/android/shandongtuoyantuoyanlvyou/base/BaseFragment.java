package com.android.shandongtuoyantuoyanlvyou.base;

import android.support.v4.app.Fragment;

/**
 * Description:fragment的基类
 */
public class BaseFragment extends Fragment {
}
