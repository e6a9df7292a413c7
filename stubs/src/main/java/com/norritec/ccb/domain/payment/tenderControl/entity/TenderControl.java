/*
 * Stand-in for the host framework: a tender control (CI_TNDR_CTL), keyed by TNDR_CTL_ID; a host
 * entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.payment.tenderControl.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.TenderControlStagingStatusLookup;
import com.norritec.ccb.domain.admin.tenderSource.entity.TenderSource;
import com.norritec.ccb.domain.admin.tenderSource.entity.TenderSource_Id;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_Id;

public interface TenderControl extends SimpleKeyedBusinessEntity<TenderControl> {

	public static final EntityProperties properties = new EntityProperties();

	public TenderControl_Id getId();

	public DepositControl getDepositControl();

	public DepositControl_Id getDepositControlId();

	public TenderSource getTenderSource();

	public TenderSource_Id getTenderSourceId();

	public String getExternalTransmissionId();

	public TenderControlStagingStatusLookup getTenderControlStagingStatus();

	public Money getEndingBalance();

	public DateTime getBalancedDateTime();

	public User_Id getBalancedUserId();

	public default User fetchBalancedUser() {
		User_Id id = getBalancedUserId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public DateTime getCreationDateTime();

	public Currency_Id getCurrencyId();

	public default Currency fetchCurrency() {
		Currency_Id id = getCurrencyId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public User_Id getUserId();

	public default User fetchUser() {
		User_Id id = getUserId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public TenderControl_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<TenderControl> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<TenderControl> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<DepositControl> depositControl = new ManyToOnePropertyValue<DepositControl>(this, "depositControl", "CI_TNDR_CTL", DepositControl.class, "DEP_CTL_ID");

		public final ManyToOnePropertyValue<TenderSource> tenderSource = new ManyToOnePropertyValue<TenderSource>(this, "tenderSource", "CI_TNDR_CTL", TenderSource.class, "TNDR_SOURCE_CD");

		public final StringProperty externalTransmissionId = new StringProperty(new SinglePropertyStaticMetadata(this, "externalTransmissionId", "CI_TNDR_CTL", "EXT_TRANSMIT_ID", false, 254, 0));

		public final LookupProperty<TenderControlStagingStatusLookup> tenderControlStagingStatus = new LookupProperty<TenderControlStagingStatusLookup>(new SinglePropertyStaticMetadata(this, "tenderControlStagingStatus", "CI_TNDR_CTL", "TNDR_CTL_ST_FLG", false, 4, 0));

		public final MoneyProperty endingBalance = new MoneyProperty(new SinglePropertyStaticMetadata(this, "endingBalance", "CI_TNDR_CTL", "ENDING_BAL", false, 15, 2));

		public final DateTimeProperty balancedDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "balancedDateTime", "CI_TNDR_CTL", "BALANCED_DTTM", false, 26, 0));

		public final ManyToOnePropertyValue<User> balancedUserId = new ManyToOnePropertyValue<User>(this, "balancedUserId", "CI_TNDR_CTL", User.class, "BALANCED_USER_ID");

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CI_TNDR_CTL", "CRE_DTTM", false, 26, 0));

		public final ManyToOnePropertyValue<Currency> currencyId = new ManyToOnePropertyValue<Currency>(this, "currencyId", "CI_TNDR_CTL", Currency.class, "CURRENCY_CD");

		public final ManyToOnePropertyValue<User> userId = new ManyToOnePropertyValue<User>(this, "userId", "CI_TNDR_CTL", User.class, "USER_ID");

		public final VersionProperty version = new VersionProperty(this, "CI_TNDR_CTL");

		public final IdProperty<TenderControl> id = new IdProperty<TenderControl>(this, "CI_TNDR_CTL", "CI_TNDR_CTL_PK", "CI");
	}
}
