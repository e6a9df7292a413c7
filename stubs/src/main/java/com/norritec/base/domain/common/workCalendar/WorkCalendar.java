/*
 * Stand-in for the host framework: a work calendar (CI_CAL_WORK), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.base.domain.common.workCalendar;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("rawtypes")
public interface WorkCalendar extends SimpleKeyedBusinessEntity<WorkCalendar> {

	public static final EntityProperties properties = new EntityProperties();

	public WorkCalendar_Id getId();

	public WorkCalendarHolidays getHolidays();

	public Bool getIsFriday();

	public Bool getIsMonday();

	public Bool getIsSaturday();

	public Bool getIsSunday();

	public Bool getIsThursday();

	public Bool getIsTuesday();

	public Bool getIsWednesday();

	public WorkCalendar_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<WorkCalendar> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<WorkCalendar> referencingProperty) {
			super(referencingProperty);
		}

		public final BooleanProperty isFriday = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isFriday", "CI_CAL_WORK", "FRI_SW", false, 1, 0));

		public final BooleanProperty isMonday = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isMonday", "CI_CAL_WORK", "MON_SW", false, 1, 0));

		public final BooleanProperty isSaturday = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isSaturday", "CI_CAL_WORK", "SAT_SW", false, 1, 0));

		public final BooleanProperty isSunday = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isSunday", "CI_CAL_WORK", "SUN_SW", false, 1, 0));

		public final BooleanProperty isThursday = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isThursday", "CI_CAL_WORK", "THU_SW", false, 1, 0));

		public final BooleanProperty isTuesday = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isTuesday", "CI_CAL_WORK", "TUE_SW", false, 1, 0));

		public final BooleanProperty isWednesday = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isWednesday", "CI_CAL_WORK", "WED_SW", false, 1, 0));

		public final Holidays holidays = new Holidays(this, "holidays", "CI_CAL_HOL");

		public final IdProperty<WorkCalendar> id = new IdProperty<WorkCalendar>(this, "CI_CAL_WORK", "CI_CAL_WORK_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CAL_WORK");

		public static class Holidays extends ChildCollectionProperty {

			Holidays(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return CalendarHoliday.properties;
			}
		}
	}
}
