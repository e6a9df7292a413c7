/*
 * Stand-in for the host framework: an off cycle bill generator (C1_OFFCYC_BGEN), keyed by
 * OFFCYC_BGEN_ID; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.billing.offCycleBillGenerator.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

@SuppressWarnings("rawtypes")
public interface OffCycleBillGenerator extends SimpleKeyedBusinessEntity<OffCycleBillGenerator> {

	public static final EntityProperties properties = new EntityProperties();

	public OffCycleBillGenerator_Id getId();

	public Account getAccount();

	public Account_Id getAccountId();

	public String getStatus();

	public DateTime getStatusDateTime();

	public OffCycleBillGeneratorAdjustments getAdjustments();

	public OffCycleBillGenerator_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<OffCycleBillGenerator> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<OffCycleBillGenerator> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Account> account = new ManyToOnePropertyValue<Account>(this, "account", "C1_OFFCYC_BGEN", Account.class, "ACCT_ID");

		public final StringProperty status = new StringProperty(new SinglePropertyStaticMetadata(this, "status", "C1_OFFCYC_BGEN", "OFFCYC_BGEN_STAT_FLG", false, 254, 0));

		public final DateTimeProperty statusDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "statusDateTime", "C1_OFFCYC_BGEN", "STATUS_UPD_DTTM", false, 26, 0));

		public final Adjustments adjustments = new Adjustments(this, "adjustments", "C1_OFFCYC_BGEN_ADJ");

		public final VersionProperty version = new VersionProperty(this, "C1_OFFCYC_BGEN");

		public final IdProperty<OffCycleBillGenerator> id = new IdProperty<OffCycleBillGenerator>(this, "C1_OFFCYC_BGEN", "C1_OFFCYC_BGEN_PK", "CI");

		public static class Adjustments extends ChildCollectionProperty {

			Adjustments(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return OffCycleBillGeneratorAdjustment.properties;
			}
		}
	}
}
