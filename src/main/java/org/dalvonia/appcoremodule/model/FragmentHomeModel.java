package org.dalvonia.appcoremodule.model;

import org.dalvonia.utilslibrary.http.BaseDataModel;

/**
 * The home page's data: FragmentHome asks BaseDataModel's getData for "store/index", from the cache
 * first on its first load.
 */
public class FragmentHomeModel extends BaseDataModel {
}
