/*
 * Lets callers request that a product be added to a shop, reporting back through
 * OnLoadCompleteListener.
 */
package org.dalvonia.orderprocessmodule.model;

import java.util.HashMap;

public interface AddProductToShop {

    /**
     * 添加商品
     */
    void addShop(OnLoadCompleteListener listener,HashMap<String,String> params );
}
