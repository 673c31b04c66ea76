/*
 * Captures the generic type List<WorldModel> as a Gson TypeToken for parsing.
 */
package com.test.alarmclock;

import com.google.gson.reflect.TypeToken;
import com.test.alarmclock.Database.Model.WorldModel;

import java.util.List;

class WorldModelListType extends TypeToken<List<WorldModel>> {
}
