/*
 * Declares a business component that sets the use-on-bill switch on a meter's reads for a month,
 * with an overload that takes read ids to skip, and a Factory that obtains it from the session.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;

/*
 * Interface for BC: CMMRUpdate
 */
public interface CMMRUpdate extends BusinessComponent {

	public void setUseOnBillSw(String mtrBadgeNum, Date mrDate, List<String> mrListUseOnBillSetN);
	
	public void setUseOnBillSw(String mtrBadgeNum, Date mrDate);

	static public class Factory {

		public static CMMRUpdate newInstance() {
			return (CMMRUpdate) SessionHolder.getSession().getBusinessComponent(CMMRUpdate.class);
		}
	}
}
