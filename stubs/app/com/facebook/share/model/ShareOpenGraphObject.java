// Stand-in for the Facebook SDK's ShareOpenGraphObject: the app only declares fields of this type.
package com.facebook.share.model;

public final class ShareOpenGraphObject {
}
