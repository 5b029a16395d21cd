// Server stand-in's side of the app's RSA exchange: the private key that matches RSAUtils' public key.
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

final class Crypto {
    private final RSAPrivateKey key;

    Crypto(Path keyFile) throws Exception {
        byte[] der = Base64.getMimeDecoder().decode(Files.readString(keyFile).trim());
        key = (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    }

    /** Decrypts what the app encrypted with the public key; null when it is not such a text. */
    String decrypt(String base64) {
        try {
            return new String(run(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(base64), key.getModulus().bitLength() / 8), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Encrypts a reply with the private key, for the app to read with the public key. */
    String encrypt(String text) throws Exception {
        return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8), key.getModulus().bitLength() / 8 - 11));
    }

    private byte[] run(int mode, byte[] data, int block) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) {
            out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        }
        return out.toByteArray();
    }
}
