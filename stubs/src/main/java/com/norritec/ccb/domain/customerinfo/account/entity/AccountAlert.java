/*
 * Stand-in for the host framework: an account alert (CI_ACCT_ALERT), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.alertType.entity.AlertType;

public interface AccountAlert extends CompositeKeyedBusinessEntity<AccountAlert> {

	public static final EntityProperties properties = new EntityProperties();

	public AccountAlert_Id getId();

	public Date getEndDate();

	public AccountAlert_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<AccountAlert> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<AccountAlert> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<AlertType> alertType = new ManyToOnePropertyValue<AlertType>(this, "alertType", "CI_ACCT_ALERT", AlertType.class, "ALERT_TYPE_CD");

		public final ManyToOnePropertyValue<Account> account = new ManyToOnePropertyValue<Account>(this, "account", "CI_ACCT_ALERT", Account.class, "ACCT_ID");

		public final DateProperty startDate = new DateProperty(new SinglePropertyStaticMetadata(this, "startDate", "CI_ACCT_ALERT", "START_DT", true, 10, 0));

		public final DateProperty endDate = new DateProperty(new SinglePropertyStaticMetadata(this, "endDate", "CI_ACCT_ALERT", "END_DT", false, 10, 0));

		public final IdProperty<AccountAlert> id = new IdProperty<AccountAlert>(this, "CI_ACCT_ALERT", "CI_ACCT_ALERT_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_ACCT_ALERT");
	}
}
