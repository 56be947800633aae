// Small working replacement of the ads SDK's list model base.
package com.adssdk;

import com.helper.model.base.BaseHelperAdModelClass;

public class BaseAdModelClass extends BaseHelperAdModelClass {
}
