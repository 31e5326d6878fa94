/*
 * Stores cloud risk results in the SQLite table riskcloud_cache, one row per fast hash, and reads
 * them back as AppResult objects. save and saveAll write rows through buildValues: each tries an
 * update by fast hash first and inserts only when no row matched. query rebuilds an AppResult from
 * the first matching row, trim drops all but roughly the newest keepCount rows by modify_time, and
 * isExpired judges a result's age against the per-state limits in expiry. The enabled flag gates
 * query, trim, save and saveAll, but not isExpired. expiry must be set before isExpired sees
 * states 3, 4 or 5, because it is read there without a null check.
 */
package com.cyroza.engine.risk.cache;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.text.TextUtils;

import com.cyroza.engine.common.DatabaseHelper;
import com.cyroza.engine.risk.config.CacheConfig;
import com.cyroza.engine.risk.model.AppResult;
import com.cyroza.engine.risk.model.ConsumerRisk;
import com.cyroza.engine.risk.model.Evidence;
import com.cyroza.engine.risk.util.LanguageUtil;
import com.cyroza.engine.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 云服务端的缓存
 */
public final class CloudCache implements RiskCache {
  /** 缓存保留的条数 */
  public volatile int keepCount;

  /**
   * Starts false. Until setEnabled stores true, query returns null and trim, save and saveAll
   * write nothing.
   */
  public boolean enabled;

  /** 各状态的过期时间配置 */
  public CacheConfig expiry;

  /** Database */
  public final DatabaseHelper database;

  /** Caller's context */
  public final Context context;

  /**
   * 构造方法
   *
   * @param context 操作的上下文.
   */
  public CloudCache(Context context) {
    database = new DatabaseHelper(context);
    this.context = context;
  }

  /**
   * The byte argument is ignored; this behaves exactly like the one-argument constructor.
   */
  public CloudCache(Context context, byte unused) {
    this(context);
  }

  /**
   * Static accessors take the instance as their first argument; the setters return the value they
   * stored.
   */
  public static int getKeepCount(CloudCache cache) {
    return cache.keepCount;
  }

  public static int setKeepCount(CloudCache cache, int keepCount) {
    cache.keepCount = keepCount;
    return keepCount;
  }

  public static CacheConfig setExpiry(CloudCache cache, CacheConfig expiry) {
    cache.expiry = expiry;
    return expiry;
  }

  public static boolean setEnabled(CloudCache cache, boolean enabled) {
    cache.enabled = enabled;
    return enabled;
  }

  /**
   * StringArray join as string which the split string is '&&&'
   */
  public static String joinStrings(String[] strings) {
    // Null and empty arrays both give an empty string; ["a", "b"] gives "a&&&b". An empty string
    // stored this way is read back by splitStrings as null, not as an empty array.
    if (strings == null) return "";
    StringBuilder sb = new StringBuilder();
    int size = strings.length;
    if (size > 0) {
      for (int i = 0; i < size; i++) {
        sb.append(strings[i]);
        if (i < size - 1) {
          sb.append("&&&");
        }
      }
    }
    return sb.toString();
  }

  /**
   * split String to StringArray which the split string is '&&&'
   */
  public static String[] splitStrings(String str) {
    // Null or empty input gives null, not an empty array. String.split drops trailing empty parts,
    // so "a&&&" gives ["a"].
    if (str == null || TextUtils.isEmpty(str)) {
      return null;
    }
    // split takes a regular expression, but "&&&" has no special characters, so it matches
    // literally: "a&&&b" gives ["a", "b"].
    return str.split("&&&");
  }

  /**
   * A null evidence or consumerRisk leaves its columns out of the values. On update, those columns
   * then keep whatever the row already held.
   */
  private ContentValues buildValues(AppResult vo) {
    ContentValues values = new ContentValues();
    values.put("path", vo.appInfo.path);
    values.put("pkg", vo.appInfo.getPackageName());
    values.put("hash", vo.hash);
    values.put("fast_hash", vo.getFastHash());
    values.put("virus_name", vo.virusName);
    values.put("app_name", vo.appInfo.getAppName());
    values.put("app_version_name", vo.appInfo.versionName);
    values.put("cert_hash", vo.appInfo.certHash);
    if (vo.evidence != null) {
      values.put("evidence_source", vo.evidence.getSource());
      values.put("evidence_url", vo.evidence.getUrl());
      values.put("evidence_extra", vo.evidence.getExtra());
    }
    if (vo.consumerRisk != null) {
      values.put("app_type_2c", vo.consumerRisk.getAppType());
      values.put("risk_name_2c", joinStrings(vo.consumerRisk.getRiskNames()));
      values.put("complaint_2c", joinStrings(vo.consumerRisk.getComplaints()));
    }
    // The current UI language is stored beside app_name so that query can tell whether the cached
    // name is still usable.
    values.put("language", LanguageUtil.getLanguage(context));
    // modify_time is the column trim sorts and deletes by, and the base from which isExpired
    // measures age.
    values.put("modify_time", vo.modifyTime);
    values.put("state", vo.state);
    values.put("apk_size", vo.apkSize);
    values.put("mf_md5", vo.manifestMd5);
    values.put("new_keyhash", vo.newKeyHash);

    // Bit 1 holds firstFlag and bit 2 holds secondFlag, so both set stores 3. query decodes the
    // same bits.
    int flag = 0;
    if (vo.appInfo.firstFlag) {
      flag = flag | 1;
    }
    if (vo.appInfo.secondFlag) {
      flag = flag | 2;
    }

    values.put("flag", flag);
    return values;
  }

  @Override
  public final AppResult query(AppResult app) {
    // A disabled cache behaves like a miss, so callers fall back to a fresh evaluation.
    if (!this.enabled) {
      return null;
    }
    String fast_hash = app.getFastHash();
    // Without a fast hash there is no key to look up, so the call is treated as a miss.
    if (TextUtils.isEmpty(fast_hash)) return null;
    String selection = String.format(Locale.getDefault(), "%s = ?", "fast_hash");
    String[] selectionArgs = new String[] {fast_hash};
    Cursor cursor = null;
    try {
      cursor = database.query("riskcloud_cache", null, selection, selectionArgs, null);
      if (cursor == null) {
        return null;
      }
      AppResult vo = null;
      // Only the first matching row is read. If no row matches, vo stays null and null is
      // returned.
      if (cursor.moveToNext()) {
        vo = new AppResult(cursor.getString(cursor.getColumnIndex("fast_hash")));
        vo.appInfo.path = cursor.getString(cursor.getColumnIndex("path"));
        vo.appInfo.setPackageName(cursor.getString(cursor.getColumnIndex("pkg")));
        vo.hash = cursor.getString(cursor.getColumnIndex("hash"));
        vo.virusName = cursor.getString(cursor.getColumnIndex("virus_name"));
        vo.appInfo.certHash = cursor.getString(cursor.getColumnIndex("cert_hash"));
        String currentLanguage = LanguageUtil.getLanguage(context);
        String language = cursor.getString(cursor.getColumnIndex("language"));
        // The stored app name is only trusted when it was written under the current language;
        // otherwise it is left unset.
        if (currentLanguage != null && currentLanguage.equals(language)) {
          vo.appInfo.setAppName(cursor.getString(cursor.getColumnIndex("app_name")));
        }
        vo.appInfo.versionName = cursor.getString(cursor.getColumnIndex("app_version_name"));
        vo.modifyTime = cursor.getLong(cursor.getColumnIndex("modify_time"));
        vo.state = cursor.getInt(cursor.getColumnIndex("state"));
        vo.apkSize = cursor.getLong(cursor.getColumnIndex("apk_size"));
        vo.manifestMd5 = cursor.getString(cursor.getColumnIndex("mf_md5"));
        vo.newKeyHash = cursor.getString(cursor.getColumnIndex("new_keyhash"));
        // Marks the result as served from this cache rather than freshly evaluated.
        vo.cached = true;
        // Load evidence, app type, risk name, complaint
        String source = cursor.getString(cursor.getColumnIndex("evidence_source"));
        String url = cursor.getString(cursor.getColumnIndex("evidence_url"));
        String extra = cursor.getString(cursor.getColumnIndex("evidence_extra"));
        // Evidence and consumer risk are rebuilt only if at least one of their columns is
        // non-empty, so blank rows read back as null.
        if (!TextUtils.isEmpty(source) || !TextUtils.isEmpty(url) || !TextUtils.isEmpty(extra)) {
          vo.evidence = new Evidence();
          vo.evidence.setUrl(url);
          vo.evidence.setSource(source);
          vo.evidence.setExtra(extra);
        }
        String app_type = cursor.getString(cursor.getColumnIndex("app_type_2c"));
        String risk_name = cursor.getString(cursor.getColumnIndex("risk_name_2c"));
        String complaint = cursor.getString(cursor.getColumnIndex("complaint_2c"));
        if (!TextUtils.isEmpty(app_type)
            || !TextUtils.isEmpty(risk_name)
            || !TextUtils.isEmpty(complaint)) {
          // An empty risk_name or complaint column becomes null through splitStrings, so a row
          // with only app_type set yields a ConsumerRisk whose arrays are null.
          vo.consumerRisk = new ConsumerRisk(app_type, splitStrings(risk_name), splitStrings(complaint));
        }

        // Reverses the encoding in buildValues: a stored 3 sets both firstFlag and secondFlag, and
        // a 2 sets only secondFlag.
        int flag = cursor.getInt(cursor.getColumnIndex("flag"));
        if ((flag & 0x00000001) != 0) {
          vo.appInfo.firstFlag = true;
        }
        if ((flag & 0x00000002) != 0) {
          vo.appInfo.secondFlag = true;
        }
      }
      return vo;

    } catch (Exception e) {
      // Any failure while reading is logged and reported as a miss. The finally block closes the
      // cursor on every path, including the early returns.
      Logger.log("query cloud cache fail " + e.getMessage());
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return null;
  }

  @Override
  public final void trim() {
    if (!this.enabled) {
      return;
    }
    final String[] query = new String[] {"modify_time"};
    long targetTime = -1;
    // Only modify_time is fetched, newest first, so position keepCount is the first row past the
    // ones to keep.
    Cursor cursor = database.query("riskcloud_cache", query, null, null, "modify_time DESC");
    if (cursor == null) return;
    // With keepCount 100 and 80 rows there is nothing to trim. A negative keepCount also ends here
    // when the cursor is empty, or at the failed moveToPosition below.
    if (cursor.getCount() <= this.keepCount) {
      cursor.close();
      return;
    }
    if (cursor.moveToPosition(this.keepCount)) {
      // With keepCount 100 and 150 rows, this reads the time of the 101st newest row.
      targetTime = cursor.getLong(cursor.getColumnIndex("modify_time"));
    } else {
      cursor.close();
      return;
    }
    cursor.close();

    String deleteClause = String.format(Locale.getDefault(), "%s <= ?", "modify_time");
    String[] deleteArgs = new String[] {targetTime + ""};
    // Because the clause is <=, rows sharing that time are deleted even when they sit before
    // position keepCount, so at most keepCount rows remain and possibly fewer.
    database.delete("riskcloud_cache", deleteClause, deleteArgs);
  }

  @Override
  public final synchronized void saveAll(List appList) {
    if (appList == null || appList.isEmpty() || !this.enabled) {
      return;
    }
    int affect = 0;
    List<ContentValues> cvArray = new ArrayList<ContentValues>();
    String selection = String.format(Locale.getDefault(), "%s = ?", "fast_hash");
    String[] selectionArgs;
    for (AppResult vo : (List<AppResult>) appList) {
      // 只缓存状态为 2、3、4、5、8 的结果
      int vt = vo.state;
      // Only results in states 2, 3, 4, 5 and 8 are cached; other states are skipped without being
      // marked cached.
      if (vt == 4
          || vt == 3
          || vt == 5
          || vt == 2
          || vt == 8) {
        // 更新已有的缓存
        selectionArgs = new String[] {vo.getFastHash()};
        ContentValues values = buildValues(vo);
        int count = database.update("riskcloud_cache", values, selection, selectionArgs);
        // Zero updated rows means this fast hash has no row yet. The values are queued so that all
        // new rows go in through a single bulkInsert after the loop.
        if (count <= 0) {
          // 没有可更新的记录, 稍后插入
          cvArray.add(values);
        } else {
          affect += count;
        }

        // 状态不为 8 时清除 PackageInfo
        if (vo.state != 8) vo.appInfo.setPackageInfo((PackageInfo) null);
        vo.cached = true;
      }
    }
    if (!cvArray.isEmpty()) {
      affect += cvArray.size();
      // 批量添加
      database.bulkInsert("riskcloud_cache", cvArray.toArray(new ContentValues[0]));
    }
  }

  @Override
  public final boolean isExpired(AppResult vo) {
    // 传进来的app为null时,则过期
    if (vo == null) return true;
    // 判断其评估结果是否过期, 状态 8 不过期
    long maxAge = 0;
    // State 2 is cached by save and saveAll but falls to the default, so isExpired always reports
    // it as expired; only states 3, 4 and 5 are judged by age.
    switch (vo.state) {
      case 4:
        maxAge = expiry.getStateFourMaxAge();
        break;
      case 3:
        maxAge = expiry.getStateThreeMaxAge();
        break;
      case 5:
        maxAge = expiry.getStateFiveMaxAge();
        break;
      case 8:
        return false;
      default:
        return true;
    }
    long now = System.currentTimeMillis();
    long st = vo.modifyTime;
    long dt = now - st;

    // With maxAge 3600000, a result written 3600001 ms ago is expired, while one written exactly
    // 3600000 ms ago is not. A modifyTime in the future gives a negative dt and is never expired.
    if (dt > maxAge) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final synchronized void save(AppResult vo) {
    if (!this.enabled) {
      return;
    }
    // 只缓存状态为 2、3、4、5、8 的结果
    int vt = vo.state;
    // Results in any other state are neither written nor marked cached.
    if (vt != 4
        && vt != 3
        && vt != 5
        && vt != 2
        && vt != 8) {
      return;
    }
    String fast_hash = vo.getFastHash();
    String selection = String.format(Locale.getDefault(), "%s = ?", "fast_hash");
    String[] selectionArgs = new String[] {fast_hash};
    // 更新已有的缓存, 没有可更新的记录时插入
    ContentValues values = buildValues(vo);
    // Update first, then insert, so that each fast hash keeps a single row while it is rewritten.
    if (database.update("riskcloud_cache", values, selection, selectionArgs) <= 0) {
      database.insert("riskcloud_cache", values);
    }

    if (vo != null) vo.cached = true;
  }
}
