/*
 * Bundles many unrelated callback interfaces in one class whose final kind, fixed at construction,
 * picks the branch each method takes. The generic apply covers iterators, header-style quoting and
 * multiset copies; extract reads app and package info; onSuccess either half-closes a call or
 * copies remote config fields from a document into app preferences. Kinds that a method does not
 * handle fall to its default branch, which in several methods throws
 * UnsupportedOperationException.
 */
package com.google.android.datatransport.runtime;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.base.CharMatcher;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.test.alarmclock.MyApplication;

import io.grpc.ClientCall;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class DispatchCallback implements TransportScheduleCallback, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, Function, LibraryVersionComponent.VersionExtractor, Transformer, Continuation, OnSuccessListener, SuccessContinuation, OnFailureListener {
  /**
   * Chosen once per instance; for example 3 to 6 select the apply transforms, 7 to 9 the extract
   * branches and 17 the call branch of onSuccess.
   */
  public final int kind;

  public DispatchCallback(int kind) {
    this.kind = kind;
  }

  /**
   * Wraps an absolute corner size in a ClampedCornerSize and returns every other size unchanged.
   */
  public CornerSize apply(CornerSize size) {
    int layoutValue = 0;
    if (size instanceof AbsoluteCornerSize) {
      AbsoluteCornerSize absoluteSize = (AbsoluteCornerSize)size;
      size = ClampedCornerSize.createFromCornerSize(absoluteSize);
      return size;
    } else {
      return size;
    }
  }

  public Object apply(Object input) {
    int currentKind = this.kind;
    switch(currentKind) {
      case 0:
      case 1:
      case 2:
      default:
        // Kinds 0, 1, 2 and any unlisted kind throw rather than transform the input.
        throw new UnsupportedOperationException("Crashlytics report transform");
      case 3:
        Iterable iterable = (Iterable)input;
        return iterable.iterator();
      case 4:
        // Only the keys are iterated; values are not visited.
        Map map = (Map)input;
        Set keys = map.keySet();
        return keys.iterator();
      case 5:
        // Quotes the value unless it is a non-empty token.
        String value = (String)input;
        // A value is left bare only if every char is printable ASCII other than space and the
        // listed separators; matchesAllOf is true for an empty string, so the isEmpty test forces
        // empty input to be quoted as two quote marks. For example abc stays abc, while text/plain
        // is returned wrapped in double quotes because of the slash.
        if (!CharMatcher.ascii().and(CharMatcher.javaIsoControl().negate()).and(CharMatcher.isNot(' ')).and(CharMatcher.noneOf("()<>@,;:\\\"/[]?=")).matchesAllOf(value) || value.isEmpty()) {
          // The extra 16 is only a capacity hint for the quotes and escapes; the builder grows if
          // more are needed.
          StringBuilder builder = new StringBuilder(value.length() + 16);
          builder.append('"');

          for(int index = 0; index < value.length(); ++index) {
            char ch = value.charAt(index);
            // Only carriage return, backslash and double quote get a preceding backslash, so the
            // input a"b yields "a\"b" and every other char is copied as is.
            if (ch != '\r' && ch != '\\' && ch != '"') {
              builder.append(ch);
            } else {
              builder.append('\\');
              builder.append(ch);
            }
          }

          builder.append('"');
          value = builder.toString();
        }

        return value;
      case 6:
        Collection collection = (Collection)input;
        // Returns an immutable multiset counting how often each element of the collection occurs.
        return ImmutableMultiset.copyOf(collection);
    }
  }

  public int countLength(Editable editable) {
    int[][] states = null;
    int length;
    // A null editable counts as length 0.
    if (editable != null) {
      length = editable.length();
    } else {
      length = 0;
    }

    return length;
  }

  /**
   * Scheduling results, failed or not, are ignored.
   */
  public void onSchedule(Exception e) {
  }

  public String extract(Object input) {
    int currentKind = this.kind;
    // The input is cast to Context, so any other type throws ClassCastException.
    Context context = (Context)input;
    switch(currentKind) {
      case 7:
        return String.valueOf(context.getApplicationInfo().targetSdkVersion);
      case 8:
        // minSdkVersion is read only on API 24 and above; older releases report an empty string.
        return android.os.Build.VERSION.SDK_INT >= 24 ? String.valueOf(context.getApplicationInfo().minSdkVersion) : "";
      case 9:
        return "";
      default:
        // Every kind other than 7, 8 and 9 reports the installer package name, mapped to an empty
        // string when the platform returns null.
        return java.util.Objects.toString(context.getPackageManager().getInstallerPackageName(context.getPackageName()), "");
    }
  }

  @Override
  public void onFailure(final Exception e) {
    SharedPreferences prefs = MyApplication.prefs;
  }

  @Override
  public void onSuccess(Object result) {
    int currentKind = this.kind;
    switch(currentKind) {
      // Kind 17 treats the result as a ClientCall and half-closes it; every other kind expects a
      // DocumentSnapshot.
      case 17:
        ((ClientCall)result).halfClose();
        break;
      default:
        DocumentSnapshot snapshot = (DocumentSnapshot)result;
        SharedPreferences prefs = MyApplication.prefs;
        // A missing document saves nothing, so previously stored values remain; an existing one
        // overwrites all seventeen keys below.
        if (snapshot.exists()) {
          // Each field present is stored as String.valueOf of its value, so a number 3 becomes 3
          // and true becomes true; an absent or null field is stored as an empty string, clearing
          // any old value.
          if (snapshot.get("appopen") != null) {
            MyApplication.savePreference("appopen", String.valueOf(snapshot.get("appopen")));
          } else {
            MyApplication.savePreference("appopen", "");
          }

          if (snapshot.get("editInter") != null) {
            MyApplication.savePreference("editInter", String.valueOf(snapshot.get("editInter")));
          } else {
            MyApplication.savePreference("editInter", "");
          }

          if (snapshot.get("newInter") != null) {
            MyApplication.savePreference("newInter", String.valueOf(snapshot.get("newInter")));
          } else {
            MyApplication.savePreference("newInter", "");
          }

          if (snapshot.get("ntvLanguage") != null) {
            MyApplication.savePreference("ntvLanguage", String.valueOf(snapshot.get("ntvLanguage")));
          } else {
            MyApplication.savePreference("ntvLanguage", "");
          }

          if (snapshot.get("bnrLanguage") != null) {
            MyApplication.savePreference("bnrLanguage", String.valueOf(snapshot.get("bnrLanguage")));
          } else {
            MyApplication.savePreference("bnrLanguage", "");
          }

          if (snapshot.get("bnrMainUp") != null) {
            MyApplication.savePreference("bnrMainUp", String.valueOf(snapshot.get("bnrMainUp")));
          } else {
            MyApplication.savePreference("bnrMainUp", "");
          }

          if (snapshot.get("ntvMainUp") != null) {
            MyApplication.savePreference("ntvMainUp", String.valueOf(snapshot.get("ntvMainUp")));
          } else {
            MyApplication.savePreference("ntvMainUp", "");
          }

          if (snapshot.get("bnrMainBtm") != null) {
            MyApplication.savePreference("bnrMainBtm", String.valueOf(snapshot.get("bnrMainBtm")));
          } else {
            MyApplication.savePreference("bnrMainBtm", "");
          }

          if (snapshot.get("ntvMainBtm") != null) {
            MyApplication.savePreference("ntvMainBtm", String.valueOf(snapshot.get("ntvMainBtm")));
          } else {
            MyApplication.savePreference("ntvMainBtm", "");
          }

          if (snapshot.get("bnrNewAlarmUp") != null) {
            MyApplication.savePreference("bnrNewAlarmUp", String.valueOf(snapshot.get("bnrNewAlarmUp")));
          } else {
            MyApplication.savePreference("bnrNewAlarmUp", "");
          }

          if (snapshot.get("ntvNewAlarmUp") != null) {
            MyApplication.savePreference("ntvNewAlarmUp", String.valueOf(snapshot.get("ntvNewAlarmUp")));
          } else {
            MyApplication.savePreference("ntvNewAlarmUp", "");
          }

          if (snapshot.get("bnrNewAlarmBtm") != null) {
            MyApplication.savePreference("bnrNewAlarmBtm", String.valueOf(snapshot.get("bnrNewAlarmBtm")));
          } else {
            MyApplication.savePreference("bnrNewAlarmBtm", "");
          }

          if (snapshot.get("ntvNewAlarmBtm") != null) {
            MyApplication.savePreference("ntvNewAlarmBtm", String.valueOf(snapshot.get("ntvNewAlarmBtm")));
          } else {
            MyApplication.savePreference("ntvNewAlarmBtm", "");
          }

          if (snapshot.get("bnrEditAlarmUp") != null) {
            MyApplication.savePreference("bnrEditAlarmUp", String.valueOf(snapshot.get("bnrEditAlarmUp")));
          } else {
            MyApplication.savePreference("bnrEditAlarmUp", "");
          }

          if (snapshot.get("ntvEditAlarmUp") != null) {
            MyApplication.savePreference("ntvEditAlarmUp", String.valueOf(snapshot.get("ntvEditAlarmUp")));
          } else {
            MyApplication.savePreference("ntvEditAlarmUp", "");
          }

          if (snapshot.get("bnrEditAlarmBtm") != null) {
            MyApplication.savePreference("bnrEditAlarmBtm", String.valueOf(snapshot.get("bnrEditAlarmBtm")));
          } else {
            MyApplication.savePreference("bnrEditAlarmBtm", "");
          }

          if (snapshot.get("ntvEditAlarmBtm") != null) {
            MyApplication.savePreference("ntvEditAlarmBtm", String.valueOf(snapshot.get("ntvEditAlarmBtm")));
          } else {
            MyApplication.savePreference("ntvEditAlarmBtm", "");
          }
        }
    }

  }

  public void onValue(Object value) {
    // The cast throws ClassCastException for a non-String value; the reassignment only changes the
    // local parameter.
    value = (String)value;
  }

  @Override
  public Task then(Object input) {
    // No kind produces a task: kinds 19, 20 and all others throw UnsupportedOperationException.
    int currentKind = this.kind;
    switch(currentKind) {
      case 19:
        throw new UnsupportedOperationException();
      case 20:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }

  public Object translate(Object key) {
    return key;
  }

  public Object then(Task task) throws Exception {
    // Kinds 13 to 16 and all others throw UnsupportedOperationException instead of reading the
    // task.
    int currentKind = this.kind;
    switch(currentKind) {
      case 13:
        throw new UnsupportedOperationException();
      case 14:
        throw new UnsupportedOperationException();
      case 15:
      default:
        throw new UnsupportedOperationException();
      case 16:
        throw new UnsupportedOperationException();
    }
  }
}
