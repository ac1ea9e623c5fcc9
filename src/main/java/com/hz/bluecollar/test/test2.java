/*
 * Activity that, on creation, shows activity_test2 and logs the encrypted form of a fixed string.
 * Its static helpers run Triple DES in CBC mode with PKCS5 padding, using the class's fixed key
 * and IV. encode turns UTF-8 text into cipher bytes and passes them to Base64.encode; decode
 * reverses each step, so a string from encode round-trips through decode.
 */
package com.hz.bluecollar.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.hz.bluecollar.R;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class test2 extends AppCompatActivity{

    //加密key
    private static final String secretKey = "REPLACE_WITH_24BYTE_KEY!";
    //向量
    private static final String iv = "01234567";
    //加解密统一使用的编码方式
    private static final String encoding = "utf-8";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);
        try {
            // Any failure is only printed, and the layout still shows.
            String s=encode("10000");
            Log.e("yan",s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 3DES解密
     *
     * @param message
     * @return
     * @throws Exception
     */
    public static String decode(String message) throws Exception {

        byte[] bytesrc = Base64.decode(message);

        // DESedeKeySpec reads the first 24 bytes of the key and throws InvalidKeyException if
        // there are fewer; getBytes() here uses the platform charset, unlike the message bytes.
        DESedeKeySpec desKeySpec = new DESedeKeySpec(secretKey.getBytes());

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");

        SecretKey deskey = keyFactory.generateSecret(desKeySpec);

        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");

        // CBC with DESede needs an 8-byte IV, one cipher block.
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());

        cipher.init(Cipher.DECRYPT_MODE, deskey, ips);

        // doFinal throws when the padding check fails, as with a wrong key or altered input in
        // most cases.
        byte[] retByte = cipher.doFinal(bytesrc);

        return new String(retByte, encoding);

    }

    /**
     * 3DES加密
     *
     * @param message 等待被加密的数据
     * @return 加密后的数据
     * @throws Exception 异常
     */
    public static String encode(String message) throws Exception {

        DESedeKeySpec desKeySpec = new DESedeKeySpec(secretKey.getBytes());

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");

        SecretKey deskey = keyFactory.generateSecret(desKeySpec);

        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");

        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());

        cipher.init(Cipher.ENCRYPT_MODE, deskey, ips);

        // The message is converted with the fixed UTF-8 encoding, matching how decode rebuilds the
        // string.
        byte[] encryptData = cipher.doFinal(message.getBytes(encoding));

        return Base64.encode(encryptData);

    }
}
