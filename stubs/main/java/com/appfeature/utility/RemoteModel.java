// Stand-in for the app-feature library's remote-config model.
package com.appfeature.utility;

public class RemoteModel {
}
