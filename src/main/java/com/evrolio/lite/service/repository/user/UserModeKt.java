package com.evrolio.lite.service.repository.user;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class UserModeKt {
   /**
    * Each call builds a new read-only map holding exactly one entry.
    */
   public static final Map<String, String> tokensList() {
      return MapsKt.mapOf(TuplesKt.to("GEOD", "0.0"));
   }
}
