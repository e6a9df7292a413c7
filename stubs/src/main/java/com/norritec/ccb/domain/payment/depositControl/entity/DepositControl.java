/*
 * Stand-in for the host framework: a deposit control (CI_DEP_CTL), keyed by DEP_CTL_ID; a host
 * entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.payment.depositControl.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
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
import com.norritec.ccb.api.lookup.DepositControlStatusLookup;
import com.norritec.ccb.api.lookup.TenderSourceTypeLookup;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;

@SuppressWarnings("rawtypes")
public interface DepositControl extends SimpleKeyedBusinessEntity<DepositControl> {

	public static final EntityProperties properties = new EntityProperties();

	public DepositControl_Id getId();

	public DepositControlStatusLookup getDepositControlStatus();

	public Money getEndingBalance();

	public DateTime getBalancedDateTime();

	public User_Id getBalancedUserId();

	public default User fetchBalancedUser() {
		User_Id id = getBalancedUserId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public String getComments();

	public DateTime getCreationDateTime();

	public Currency_Id getCurrencyId();

	public default Currency fetchCurrency() {
		Currency_Id id = getCurrencyId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public TenderSourceTypeLookup getTenderSourceType();

	public User_Id getUserId();

	public default User fetchUser() {
		User_Id id = getUserId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public DepositControlTenderControls getTenderControls();

	public DepositControl_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<DepositControl> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<DepositControl> referencingProperty) {
			super(referencingProperty);
		}

		public final LookupProperty<DepositControlStatusLookup> depositControlStatus = new LookupProperty<DepositControlStatusLookup>(new SinglePropertyStaticMetadata(this, "depositControlStatus", "CI_DEP_CTL", "DEP_CTL_STATUS_FLG", false, 4, 0));

		public final MoneyProperty endingBalance = new MoneyProperty(new SinglePropertyStaticMetadata(this, "endingBalance", "CI_DEP_CTL", "ENDING_BAL", false, 15, 2));

		public final DateTimeProperty balancedDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "balancedDateTime", "CI_DEP_CTL", "BALANCED_DTTM", false, 26, 0));

		public final ManyToOnePropertyValue<User> balancedUserId = new ManyToOnePropertyValue<User>(this, "balancedUserId", "CI_DEP_CTL", User.class, "BALANCED_USER_ID");

		public final StringProperty comments = new StringProperty(new SinglePropertyStaticMetadata(this, "comments", "CI_DEP_CTL", "COMMENTS", false, 254, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CI_DEP_CTL", "CRE_DTTM", false, 26, 0));

		public final ManyToOnePropertyValue<Currency> currencyId = new ManyToOnePropertyValue<Currency>(this, "currencyId", "CI_DEP_CTL", Currency.class, "CURRENCY_CD");

		public final LookupProperty<TenderSourceTypeLookup> tenderSourceType = new LookupProperty<TenderSourceTypeLookup>(new SinglePropertyStaticMetadata(this, "tenderSourceType", "CI_DEP_CTL", "TNDR_SRCE_TYPE_FLG", false, 4, 0));

		public final ManyToOnePropertyValue<User> userId = new ManyToOnePropertyValue<User>(this, "userId", "CI_DEP_CTL", User.class, "USER_ID");

		public final TenderControls tenderControls = new TenderControls(this, "tenderControls", "CI_TNDR_CTL");

		public final VersionProperty version = new VersionProperty(this, "CI_DEP_CTL");

		public final IdProperty<DepositControl> id = new IdProperty<DepositControl>(this, "CI_DEP_CTL", "CI_DEP_CTL_PK", "CI");

		public static class TenderControls extends ChildCollectionProperty {

			TenderControls(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return TenderControl.properties;
			}
		}
	}
}
