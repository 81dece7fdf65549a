/*
 * Supplies the navigation requests that leave the settings screen. One goes to the about screen
 * carrying an int page, and one with no arguments goes to third-party notices. The about request
 * keeps page in a map and exposes it through a Bundle, a getter, and equals, hashCode and
 * toString.
 */
package com.zentato.android.settings;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zentato.android.R;

import java.util.HashMap;

public abstract class SettingsDirections {
    public static ActionSettingsFragmentToAboutFragment actionSettingsFragmentToAboutFragment(
            int page) {
        return new ActionSettingsFragmentToAboutFragment(page);
    }

    public static NavDirections actionSettingsFragmentToThirdPartyNoticesFragment() {
        // No arguments are needed, so a plain ActionOnlyNavDirections carrying only the action id
        // is enough.
        return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_thirdPartyNoticesFragment);
    }

    public static class ActionSettingsFragmentToAboutFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionSettingsFragmentToAboutFragment(int page) {
            // The int is boxed to Integer and stored unchanged, including 0 or negative values;
            // getPage and getArguments unbox it.
            this.arguments.put("page", page);
        }

        @Override
        public int getActionId() {
            return R.id.action_settingsFragment_to_aboutFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle _args = new Bundle();
            // Always true, because the constructor stores page for every instance.
            if (this.arguments.containsKey("page")) {
                int page = (Integer) this.arguments.get("page");
                _args.putInt("page", page);
            }

            return _args;
        }

        public int getPage() {
            return (Integer) this.arguments.get("page");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SettingsDirections.ActionSettingsFragmentToAboutFragment that = (SettingsDirections.ActionSettingsFragmentToAboutFragment) object;
                if (this.arguments.containsKey("page") != that.arguments.containsKey("page")) {
                    return false;
                } else if (this.getPage() != that.getPage()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: page 2 gives 31 * 1 + 2 = 33, then 31 * 33 plus the action id, that is 1023
            // plus the id, and any int overflow wraps around.
            result = 31 * result + this.getPage();
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSettingsFragmentToAboutFragment(actionId=" + this.getActionId() + "){page=" + this.getPage() + "}";
        }
    }
}
