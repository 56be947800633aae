// Small working replacement of the helper library's list model base (model id 1 marks an ad slot).
package com.helper.model.base;

public class BaseHelperAdModelClass {

    private int modelId;

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }
}
