/*
 * Stand-in for the host framework: a calendar holiday (CI_CAL_HOL), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.base.domain.common.workCalendar;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CalendarHoliday extends CompositeKeyedBusinessEntity<CalendarHoliday> {

	public static final EntityProperties properties = new EntityProperties();

	public CalendarHoliday_Id getId();

	public Date fetchIdHolidayDate();

	public CalendarHoliday_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<CalendarHoliday> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CalendarHoliday> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<WorkCalendar> workCalendar = new ManyToOnePropertyValue<WorkCalendar>(this, "workCalendar", "CI_CAL_HOL", WorkCalendar.class, "WORK_CALENDAR_CD");

		public final DateProperty holidayDate = new DateProperty(new SinglePropertyStaticMetadata(this, "holidayDate", "CI_CAL_HOL", "HOLIDAY_DT", true, 10, 0));

		public final IdProperty<CalendarHoliday> id = new IdProperty<CalendarHoliday>(this, "CI_CAL_HOL", "CI_CAL_HOL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CAL_HOL");
	}
}
