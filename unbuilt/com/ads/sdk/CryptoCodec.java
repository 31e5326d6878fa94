/*
 * A CipherBase subclass whose decrypt passes the bytes straight to CipherUtil.decrypt and lets any
 * of its checked exceptions through unchanged. The copy constructor only passes its source on to
 * the CipherBase constructor.
 */
package com.ads.sdk;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CryptoCodec extends CipherBase {
    public CryptoCodec() {
    }

    public CryptoCodec(CipherBase src) {
        super(src);
    }

    @Override
    public byte[] decrypt(byte[] bytes) throws CertificateException, NoSuchAlgorithmException, IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {
        return CipherUtil.decrypt(bytes);
    }
}
