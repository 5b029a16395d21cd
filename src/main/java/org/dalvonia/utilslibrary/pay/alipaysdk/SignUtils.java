/*
 * Signs order text with an RSA private key given as Base64 PKCS8 text and returns the signature as
 * single-line Base64.
 */
package org.dalvonia.utilslibrary.pay.alipaysdk;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 支付宝订单 RSA(SHA1WithRSA) 签名，私钥为 PKCS8 Base64
 */
public class SignUtils {

    public static String sign(String content, String privateKey) {
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(keySpec));
            signature.update(content.getBytes("UTF-8"));
            // NO_WRAP keeps the signature on one line. Any failure, such as a malformed key, is
            // printed and turned into "", so callers need to check for an empty result.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
