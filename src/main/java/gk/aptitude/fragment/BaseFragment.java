/*
 * Base for app fragments that gives MCQBaseFragment's initUI an empty body, so subclasses need not
 * implement it.
 */
package gk.aptitude.fragment;

import com.mcq.fragment.MCQBaseFragment;

public abstract class BaseFragment extends MCQBaseFragment {
   @Override
    public void initUI() {

    }
}
