/*
 * Builds the navigation actions that lead out of the onboarding screen. actionSubscribe wraps a
 * boolean flag in an ActionSubscribe. actionPasswordRequirements passes only the
 * password-requirements action id to an ActionOnlyNavDirections. Each ActionSubscribe keeps its argument in a
 * private map that only its constructor fills. getArguments copies that map into a fresh Bundle
 * under the same key string, so anything reading the flag back must use that exact key.
 */
package com.zentato.android.onboard;

import android.os.Bundle;

import com.zentato.android.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public abstract class OnboardingFragmentDirections {
    public static ActionSubscribe actionSubscribe(boolean nestedNavFragment) {
        return new ActionSubscribe(nestedNavFragment);
    }

    public static NavDirections actionPasswordRequirements() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_password_requirements);
    }

    /**
     * An action value with one boolean argument. Two instances are equal only when the flag and
     * the action id returned by getActionId() both match, and hashCode mixes the same two values so it
     * agrees with equals.
     */
    public static class ActionSubscribe implements NavDirections {
        private final HashMap argumentValues = new HashMap();

        private ActionSubscribe(boolean nestedNavFragment) {
            this.argumentValues.put("nestedNavFragment", Boolean.valueOf(nestedNavFragment));
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.argumentValues.containsKey("nestedNavFragment")) {
                __result.putBoolean("nestedNavFragment", ((Boolean) this.argumentValues.get("nestedNavFragment")).booleanValue());
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_subscribe;
        }

        public boolean getNestedNavFragment() {
            // Unboxing cannot fail here, because the constructor always stores a non-null Boolean
            // under this key before any getter can run.
            return ((Boolean) this.argumentValues.get("nestedNavFragment")).booleanValue();
        }

        @Override
        public boolean equals(Object object) {
            boolean result = true;
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSubscribe that = (ActionSubscribe) object;
            if (this.argumentValues.containsKey("nestedNavFragment") != that.argumentValues.containsKey("nestedNavFragment")) {
                return false;
            }
            if (getNestedNavFragment() != that.getNestedNavFragment()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                result = false;
            }
            return result;
        }

        @Override
        public int hashCode() {
            // Example: with the flag true the result is (1 + 31) * 31 = 992 plus the action id;
            // with false it is (0 + 31) * 31 = 961 plus the id.
            return (((getNestedNavFragment() ? 1 : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionSubscribe(actionId=" + getActionId() + "){nestedNavFragment=" + getNestedNavFragment() + "}";
        }
    }
}
