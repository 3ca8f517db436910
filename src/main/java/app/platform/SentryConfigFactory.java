/*
 * Implements many single-method callback interfaces in one class, with behaviour selected by an
 * int fixed at construction. The methods c, configure, getAppInfo, run and parseKeyOrParameters
 * switch on that int. The remaining methods ignore it. No state is shared beyond that final int,
 * so an instance is reusable and the order of calls does not matter. The key-parsing path reads a
 * serialized Tink protobuf, validates sizes, version and prefix type, and then feeds parameters
 * and secret bytes into a key builder.
 */
package app.platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.FrameMetricsAggregator;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import aead.AeadVariant;
import aead.CtrHmacParameters;
import aead.EaxParameters;
import aead.HashType;

import bytes.ByteSequence;

import callbacks.PropagationCallback;

import eax.EaxKeyBuilder;

import io.sentry.DataCategory;
import io.sentry.Hint;
import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.K1;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.SentryOptions;
import io.sentry.Session;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.clientreport.ClientReportKey;
import io.sentry.clientreport.DiscardReason;
import io.sentry.flutter.SentryFlutterPlugin;
import io.sentry.protocol.SentryId;
import io.sentry.transport.ICurrentDateProvider;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import keybuilders.CtrHmacKeyBuilder;

import keyparsing.KeySerialization;
import keyparsing.KeySerializationParser;

import keys.ParsedKey;

import packages.PackageFlags;

import parameters.CtrHmacParametersBuilder;

import protos.AesCtrHmacAeadKeyProto;
import protos.AesEaxKeyProto;
import protos.OutputPrefixKind;

import secrets.SecretBytesHolder;

// One class for many small callbacks; what most methods do depends on kind.
public final class SentryConfigFactory implements
        io.flutter.view.i_2,
        io.sentry.M_2,
        io.sentry.util.f_2,
        Sentry.OptionsConfiguration,
        Scope.IWithSession,
        ICurrentDateProvider,
        K1,
        ScopeCallback,
        SentryOptions.BeforeSendCallback,
        KeySerializationParser {

    /**
     * Each switch falls back to its default branch, so a kind with no matching case still gets a
     * result rather than an error.
     */
    public final int kind;
    /**
     * The binding is never read. Kind 3 matches no case in any switch, so an instance built this
     * way takes every default branch, including AES-EAX parsing.
     */
    public SentryConfigFactory(io.flutter.plugin.common.a_2 binding) {
        kind = 3;
    }
    public SentryConfigFactory(int kind) { this.kind = kind; }

    /**
     * The kind selects what is returned: options objects for 6, 7 and 10, a frame aggregator for
     * 12, and the device model for 19. Every other kind gets a table of zeroed counters.
     */
    @Override public Object c() {
        switch (kind) {
            case 6:
                return SentryOptions.empty();
            case 7:
                return SentryOptions.empty();
            case 10:
                return SentryOptions.b();
            case 12:
                return new FrameMetricsAggregator();
            case 19: {
                String model;
                try {
                    // Keeps only the first space-separated token of the model, so "Pixel 7 Pro"
                    // yields "Pixel" and a model with no spaces is returned whole.
                    model = Build.MODEL.split(" ", -1)[0];
                } catch (Throwable ignored) {
                    // Any failure here, such as a null model string, yields null instead of an
                    // exception.
                    model = null;
                }
                return model;
            }
            default: {
                // Pre-fills a counter for every discard reason and data category pair, so the map
                // holds reasons times categories entries. Later lookups of any pair then find an
                // entry without inserting one.
                ConcurrentHashMap<ClientReportKey, AtomicLong> map = new ConcurrentHashMap<>();
                for (DiscardReason reason : DiscardReason.values()) {
                    for (DataCategory category : DataCategory.values()) {
                        map.put(new ClientReportKey(reason.getReason(), category.getCategory()), new AtomicLong(0));
                    }
                }
                // The wrapper blocks adding or removing keys, but each AtomicLong stays mutable,
                // so counts can still be incremented.
                return Collections.unmodifiableMap(map);
            }
        }
    }

    /**
     * uptimeMillis is monotonic and pauses in deep sleep, so it suits measuring intervals rather
     * than wall-clock time.
     */
    @Override public long b() { return SystemClock.uptimeMillis(); }
    /**
     * Both callbacks are deliberate no-ops; d always returns null.
     */
    @Override public void accept(Session session) { }
    @Override public Object d() { return null; }

    @Override
    public void a(ITransaction transaction) {
        // Copies the transaction's r() value into field z of the object returned by the static
        // g_2.c().
        io.sentry.android.core.performance.g_2 appStartMetrics = io.sentry.android.core.performance.g_2.c();
        appStartMetrics.z = transaction.r();
    }

    @Override public void configure(SentryOptions options) {
        switch (kind) {
            // Kind 8 hands the options to Sentry.e. Every other kind casts them to
            // SentryAndroidOptions, which throws ClassCastException for any other options type.
            case 8:
                Sentry.e(options);
                break;
            default:
                SentryAndroid.a((SentryAndroidOptions) options);
        }
    }

    /**
     * The kind decides whether an ApplicationInfo, a PackageInfo or a String comes back. Every
     * branch swallows any Throwable and returns null, so callers must check for null and cast to
     * the type matching their kind.
     */
    public Object getAppInfo(Context context) {
        switch (kind) {
            case 14: {
                ApplicationInfo info = null;
                try {
                    // Kind 14 asks for GET_META_DATA so that the returned info carries its
                    // metaData bundle.
                    info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                } catch (Throwable ignored) {}
                return info;
            }
            case 15: {
                PackageInfo info = null;
                try {
                    // Kind 15 uses the flags supplied by PackageFlags, while kind 16 below passes
                    // 0 for the basic package record.
                    info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageFlags.packageInfoFlags());
                } catch (Throwable ignored) {}
                return info;
            }
            case 16: {
                PackageInfo info = null;
                try {
                    info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (Throwable ignored) {}
                return info;
            }
            case 17: {
                String label = null;
                try {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    int labelRes = applicationInfo.labelRes;
                    // A labelRes of 0 means the label is not a string resource. In that case the
                    // literal nonLocalizedLabel is preferred, with the package manager's label as
                    // the last fallback.
                    if (labelRes == 0) {
                        CharSequence nonLocalizedLabel = applicationInfo.nonLocalizedLabel;
                        label = nonLocalizedLabel != null ? nonLocalizedLabel.toString()
                                : context.getPackageManager().getApplicationLabel(applicationInfo).toString();
                    } else {
                        label = context.getString(labelRes);
                    }
                } catch (Throwable ignored) {}
                return label;
            }
            default: {
                ApplicationInfo info = null;
                try {
                    // The default branch is like kind 14, but its flags come from PackageFlags.
                    info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageFlags.applicationInfoFlags());
                } catch (Throwable ignored) {}
                return info;
            }
        }
    }

    @Override public void run(IScope scope) {
        switch (kind) {
            // Kind 24 clears the replay id by setting EMPTY_ID. Every other kind passes the scope
            // to a PropagationCallback of kind 18.
            case 24:
                scope.setReplayId(SentryId.EMPTY_ID);
                break;
            default:
                scope.withPropagationContext(new PropagationCallback(18, scope));
        }
    }

    @Override public SentryEvent execute(SentryEvent event, Hint hint) {
        // Whatever the Flutter plugin returns is what Sentry sends, and a null from it drops the
        // event.
        return SentryFlutterPlugin.Companion.d(event, hint);
    }

    /**
     * Kind 28 parses AES-CTR-HMAC keys; every other kind parses AES-EAX keys. A wrong type URL
     * throws IllegalArgumentException rather than GeneralSecurityException, so callers catching
     * only the latter will not see it.
     */
    @Override public ParsedKey parseKeyOrParameters(KeySerialization key) throws GeneralSecurityException {
        switch (kind) {
            // The default branch is written first but still matches only kinds other than 28,
            // since case order in a switch does not affect matching.
            default:
                if (!key.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }

                try {
                    // Malformed bytes raise InvalidProtocolBufferException, which the catch below
                    // rethrows as GeneralSecurityException.
                    AesEaxKeyProto aesEaxKey = AesEaxKeyProto.parseFrom(key.value, ExtensionRegistryLite.getEmptyRegistry());

                    if (aesEaxKey.getVersion() != 0) throw new GeneralSecurityException("Only version 0 keys are accepted");

                    // The variant starts as no-prefix and is replaced only for TINK, LEGACY or
                    // CRUNCHY prefixes.
                    AeadVariant variant = AeadVariant.AES_EAX_NO_PREFIX;
                    int keySizeBytes = aesEaxKey.getKeyValue().size();
                    // Only AES-128, AES-192 and AES-256 key lengths pass; a 20-byte key, for
                    // example, is rejected.
                    if (keySizeBytes != 16 && keySizeBytes != 24 && keySizeBytes != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySizeBytes));
                    }
                    int ivSizeBytes = aesEaxKey.getParams().getIvSize();
                    // Only 12-byte and 16-byte IVs pass; an 8-byte IV throws.
                    if (ivSizeBytes != 12 && ivSizeBytes != 16) {
                        throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", ivSizeBytes));
                    }

                    OutputPrefixKind prefixType = key.outputPrefixType;
                    // LEGACY and CRUNCHY both map to the crunchy variant.
                    switch (prefixType) {
                        case TINK:
                            variant = AeadVariant.AES_EAX_TINK;
                            break;
                        case LEGACY:
                        case CRUNCHY:
                            variant = AeadVariant.AES_EAX_CRUNCHY;
                            break;
                        case RAW:
                            // keeps the no-prefix variant
                            break;
                        default:
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                    }
                    // The tag size is always 16 bytes and is not read from the serialized key.
                    EaxParameters parameters = new EaxParameters(keySizeBytes, ivSizeBytes, 16, variant);

                    EaxKeyBuilder keyBuilder = new EaxKeyBuilder(17);
                    keyBuilder.keyBytes = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = parameters;
                    // The raw key bytes are wrapped in a SecretBytesHolder before being set on the
                    // builder, replacing the null assigned above.
                    byte[] keyValue = aesEaxKey.getKeyValue().toByteArray();
                    SecretBytesHolder keyBytes =
                            new SecretBytesHolder(17, ByteSequence.copyFrom(keyValue));
                    keyBuilder.keyBytes = keyBytes;
                    // The id requirement is taken unchanged from the serialization, and build()
                    // combines it with the parameters and key bytes.
                    keyBuilder.idRequirement = key.idRequirement;
                    return keyBuilder.build();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            case 28:
                if (!key.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
                }

                try {
                    // Uses the same parse, version check and error conversion as the EAX branch,
                    // but with the CTR-HMAC proto.
                    AesCtrHmacAeadKeyProto aesCtrHmacAeadKey = AesCtrHmacAeadKeyProto.parseFrom(key.value, ExtensionRegistryLite.getEmptyRegistry());

                    if (aesCtrHmacAeadKey.getVersion() != 0) throw new GeneralSecurityException("Only version 0 keys are accepted");

                    CtrHmacParametersBuilder builder = new CtrHmacParametersBuilder();
                    builder.aesKeySizeBytes = null;
                    builder.hmacKeySizeBytes = null;
                    builder.tagSizeBytes = null;
                    builder.hashType = null;
                    AeadVariant variant = AeadVariant.AES_CTR_HMAC_NO_PREFIX;
                    // The builder holds the no-prefix variant until the prefix switch below
                    // decides the final one.
                    builder.variant = variant;

                    int keySizeBytes = aesCtrHmacAeadKey.getAesCtrKey().getKeyValue().size();
                    // The AES half accepts only 16, 24 or 32 bytes, the same rule as EAX.
                    if (keySizeBytes != 16 && keySizeBytes != 24 && keySizeBytes != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySizeBytes));
                    }
                    builder.aesKeySizeBytes = keySizeBytes;

                    int hmacKeySizeInBytes = aesCtrHmacAeadKey.getHmacKey().getKeyValue().size();
                    // The HMAC key has only a lower bound here: 32 bytes passes, while 15 bytes
                    // throws.
                    if (hmacKeySizeInBytes < 16) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; HMAC key must be at least 16 bytes", hmacKeySizeInBytes));
                    }
                    builder.hmacKeySizeBytes = hmacKeySizeInBytes;

                    int tagSizeBytes = aesCtrHmacAeadKey.getHmacKey().getParams().getTagSize();
                    // The tag size is bounded only from below: 10 passes and 9 throws.
                    if (tagSizeBytes < 10) {
                        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSizeBytes));
                    }
                    builder.tagSizeBytes = tagSizeBytes;

                    // Converts the proto hash enum into the HashType that the parameters builder
                    // expects.
                    builder.hashType = HashType.fromProto(aesCtrHmacAeadKey.getHmacKey().getParams().getHash());

                    OutputPrefixKind prefixType = key.outputPrefixType;
                    // Same mapping as the EAX branch.
                    switch (prefixType) {
                        case TINK:
                            variant = AeadVariant.AES_CTR_HMAC_TINK;
                            break;
                        case LEGACY:
                        case CRUNCHY:
                            variant = AeadVariant.AES_CTR_HMAC_CRUNCHY;
                            break;
                        case RAW:
                            // keeps the no-prefix variant
                            break;
                        default:
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                    }

                    // This second assignment is required because the builder still holds the
                    // no-prefix value set earlier. Without it, TINK and CRUNCHY prefixes would be
                    // lost.
                    builder.variant = variant;
                    CtrHmacParameters parameters = builder.build();

                    CtrHmacKeyBuilder keyBuilder = new CtrHmacKeyBuilder();
                    keyBuilder.aesKeyBytes = null;
                    keyBuilder.hmacKeyBytes = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = parameters;

                    // The AES and HMAC secrets go into two separate holders and fields, so the
                    // order of the two assignments does not matter.
                    byte[] aesKeyValue = aesCtrHmacAeadKey.getAesCtrKey().getKeyValue().toByteArray();
                    SecretBytesHolder keyBytes =
                            new SecretBytesHolder(17, ByteSequence.copyFrom(aesKeyValue));
                    keyBuilder.aesKeyBytes = keyBytes;

                    byte[] hmacKeyValue = aesCtrHmacAeadKey.getHmacKey().getKeyValue().toByteArray();
                    SecretBytesHolder hmacKeyBytes =
                            new SecretBytesHolder(17, ByteSequence.copyFrom(hmacKeyValue));
                    keyBuilder.hmacKeyBytes = hmacKeyBytes;
                    keyBuilder.idRequirement = key.idRequirement;
                    return keyBuilder.build();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesCtrHmacAeadKey failed");
                }
        }
    }
}
