/*
 * Does RSA with PKCS#1 v1.5 padding using one fixed public key. Both directions parse the key
 * again, then pass the bytes to doFinal, which cuts them into blocks and joins the cipher output.
 * The block size comes from the key's modulus length, with 11 bytes less when encrypting. Every
 * failure is caught and turned into null.
 */
package org.dalvonia.utilslibrary.http;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA/ECB/PKCS1Padding 公钥加解密：请求用公钥加密，服务端用私钥加密的返回用公钥解密。
 * 超过一块的数据分段处理，结果 Base64 编码。
 */
public class RSAUtils {

    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCLRZqNgvCxFCXk5GgjZZLN3qfJbnMK1HTRKhfaistY4LrGV7MPOztiDtDYNbmmS6JdjVek8+gkHxSl2Mue0cnzLIrTRrdq7QUttMPp2frYVS50Uz/ShpRg4csm5CePv3XLTwklQdjK+dbKHBPXX4fzbHLUUeB1sVPxHKWvVRykmwIDAQAB";

    /**
     * 加密失败时返回 null
     */
    public static String publicEncrypt(String data) {
        try {
            RSAPublicKey key = getPublicKey();
            // PKCS#1 v1.5 padding uses 11 bytes of each block, so a 2048-bit key (256-byte
            // modulus) takes 245 input bytes per block and gives 256 output bytes per block. An
            // empty string gives an empty result.
            byte[] bytes = doFinal(Cipher.ENCRYPT_MODE, key, data.getBytes("UTF-8"), key.getModulus().bitLength() / 8 - 11);
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 不是本公钥可解的密文时返回 null
     */
    public static String publicDecrypt(String data) {
        try {
            RSAPublicKey key = getPublicKey();
            // Ciphertext blocks are a full modulus long, so the Base64-decoded input is cut at
            // exactly that size.
            byte[] bytes = doFinal(Cipher.DECRYPT_MODE, key, Base64.decode(data, Base64.DEFAULT), key.getModulus().bitLength() / 8);
            // The joined blocks are decoded as UTF-8 only once, so a character whose bytes cross a
            // block boundary still comes out whole.
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static RSAPublicKey getPublicKey() throws Exception {
        X509EncodedKeySpec spec = new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT));
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(spec);
    }

    private static byte[] doFinal(int mode, RSAPublicKey key, byte[] data, int block) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Example with block 245 and 500 bytes: the pieces are 245, 245 and 10 bytes, each passed
        // to its own doFinal.
        for (int i = 0; i < data.length; i += block) {
            out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        }
        return out.toByteArray();
    }
}
