// Stand-in for the app-feature library's update-dialog model.
package com.appfeature.utility;

public class UIModel {
}
