/*
 * Stores app settings and cached car data in SharedPreferences through SPUtils, each value in its
 * own named store. Entities and lists are written as JSON strings through Gson, while the
 * offline-pay flag and the factory value are stored as plain primitives. Each getter reads the
 * scope and key that the matching put wrote. When nothing is stored or parsing throws, a getter
 * returns a new default entity or an empty list. Each clear method removes only its one key, so a
 * later get returns that default.
 */
package com.prividor.carcheck.utils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prividor.carcheck.entity.CarAllEntity;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.UserTypeState;

import java.util.ArrayList;
import java.util.List;

public class SerializableSpUtils {
    public static final String CAR_YEAR_INFO = "com.prividor.carcheck.car_year_info";
    public static final String CAR_YEAR_SCOPE = "com.prividor.carcheck.car_year_scope";

    public static final String CAR_ALL = "com.prividor.carcheck.car_all";
    public static final String CAR_ALL_SCOPE = "com.prividor.carcheck.car_all_scope";

    public static final String OFFLINE_PAY = "com.prividor.carcheck.offline_pay";

    /**
     * Used both as the name of the store and as the key inside it.
     */
    public static final String USER_TPTE_STATE = "com.prividor.carcheck.usertypestate";

    public static final String FACTORYPUR = "com.prividor.carcheck.FactoryPur";

    public static CarAllYearEntity getCarYearInfo() {
        try {
            String carYearInfoJson = SPUtils.getInstance(CAR_YEAR_SCOPE).getString(CAR_YEAR_INFO);
            // A key that was never written or has been cleared is caught here, so Gson is only
            // called on real content.
            if (carYearInfoJson == null || carYearInfoJson.equals("")) {
                return new CarAllYearEntity();
            }
            Gson gson = new Gson();
            java.lang.reflect.Type listType = new TypeToken<CarAllYearEntity>() {
            }.getType();
            CarAllYearEntity entity = gson.fromJson(carYearInfoJson, listType);
            return entity;
        } catch (Exception ex) {
            return new CarAllYearEntity();
        }
    }

    public static void clearCarYearInfo() {
        // The true argument makes SPUtils commit synchronously instead of applying, so a read made
        // right after sees the key gone.
        SPUtils.getInstance(CAR_YEAR_SCOPE).remove(CAR_YEAR_INFO, true);
    }

    public static void putCarYearInfo(CarAllYearEntity carYearInfo) {
        Gson gson = new Gson();
        java.lang.reflect.Type listType = new TypeToken<CarAllYearEntity>() {
        }.getType();
        String json = gson.toJson(carYearInfo, listType);
        SPUtils.getInstance(CAR_YEAR_SCOPE).put(CAR_YEAR_INFO, json);
    }


    public static void setOfflinePay(boolean offlinePay){
        SPUtils.getInstance(OFFLINE_PAY).put("offlinepay", offlinePay);
    }
    public static boolean isOfflinePay(){
        // Returns false when the flag has never been set.
        return SPUtils.getInstance(OFFLINE_PAY).getBoolean("offlinepay", false);
    }

    public static void putUserTypeState(List<UserTypeState> usertypestate) {
        Gson gson = new Gson();


        // Serialized by the list's runtime type. getUserTypeState reads it back with an explicit
        // List<UserTypeState> type token.
        String json = gson.toJson(usertypestate);
        SPUtils.getInstance(USER_TPTE_STATE).put(USER_TPTE_STATE, json);
    }

    /**
     * Returns an empty list when the value is missing or cannot be parsed. If the stored text is
     * the JSON literal null, Gson returns null here instead.
     */
    public static List getUserTypeState() {
        try {
            String carAllJson = SPUtils.getInstance(USER_TPTE_STATE).getString(USER_TPTE_STATE);
            if (carAllJson == null || carAllJson.equals("")) {
                return new ArrayList<UserTypeState>();
            }
            Gson gson = new Gson();
            java.lang.reflect.Type listType = new TypeToken<List<UserTypeState>>() {
            }.getType();
            List<UserTypeState> list = gson.fromJson(carAllJson, listType);
            return list;
        } catch (Exception ex) {
            return new ArrayList<UserTypeState>();
        }
    }

    public static void clearUserTypeState() {
        SPUtils.getInstance(USER_TPTE_STATE).remove(USER_TPTE_STATE, true);
    }


    public static void putCarAllList(List<CarAllEntity> carAllList) {
        Gson gson = new Gson();
        // The type token keeps the element type, so the JSON matches what getCarAllList parses
        // back.
        java.lang.reflect.Type listType = new TypeToken<List<CarAllEntity>>() {
        }.getType();
        String json = gson.toJson(carAllList, listType);
        SPUtils.getInstance(CAR_ALL_SCOPE).put(CAR_ALL, json);
    }


    public static void setFactoryPur(int factoryPur) {
        SPUtils.getInstance(FACTORYPUR).put("FactoryPur", factoryPur);
    }

    public static int getFactoryPur() {
        // Returns 0 when nothing has been stored.
        return SPUtils.getInstance(FACTORYPUR).getInt("FactoryPur", 0);
    }

    public static List<CarAllEntity> getCarAllList() {
        try {
            String carAllJson = SPUtils.getInstance(CAR_ALL_SCOPE).getString(CAR_ALL);
            if (carAllJson == null || carAllJson.equals("")) {
                return new ArrayList<CarAllEntity>();
            }
            Gson gson = new Gson();
            java.lang.reflect.Type listType = new TypeToken<List<CarAllEntity>>() {
            }.getType();
            List<CarAllEntity> carAllList = gson.fromJson(carAllJson, listType);
            return carAllList;
        } catch (Exception ex) {
            return new ArrayList<CarAllEntity>();
        }
    }

    /**
     * Stores the caller's text as given, under the same key as putCarAllList. If the text is not a
     * JSON array of CarAllEntity, getCarAllList returns an empty list.
     */
    public static void putCarAllListJson(String carAllList) {

        SPUtils.getInstance(CAR_ALL_SCOPE).put(CAR_ALL, carAllList);
    }


    public static void clearCarAllList() {
        SPUtils.getInstance(CAR_ALL_SCOPE).remove(CAR_ALL, true);
    }

}
