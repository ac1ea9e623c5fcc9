/*
 * Response model for one subcontracting task's detail screen. `FenbaoDetailsActivity` reads
 * `subcontractingTask` to fill its text views and decide the commit button state. It passes
 * `otherTaskList` to `FenbaoDetailsAdapter` for the list at the bottom.
 */
package com.hz.bluecollar.IndexFragment.bean;

import java.util.List;

public class FenbaoDetailsBean {


    /**
     * Dereferenced without a null check by the details activity, so a response lacking this object
     * throws there.
     */
    public SubcontractingTaskBean subcontractingTask;
    /**
     * Handed straight to the adapter. Its entries only carry id, name and price.
     */
    public List<OtherTaskListBean> otherTaskList;

    public static class SubcontractingTaskBean {

        public String id;
        public String cityId;
        public String contractTemplateId;
        public String city;
        public String province;
        public String provinceId;
        public String companyId;
        /**
         * Shown as "在线任务- N个"; for example "4" renders "在线任务- 4个".
         */
        public String onlineTaskCount;
        public String taskName;
        public String taskTag;
        public String taskPrice;
        public String detailedAddress;
        public String ifShelves;
        public String startTime;
        public String endTime;
        public String demandDescription;
        public String personnelRequirements;
        public String contractorType;
        public String otherInstructions;
        public String statusValue;
        public String status;
        public String contractorCount;
        public String designatedContractor;
        public String designatedContractorUrl;
        public String userIdList;
        public String contractorNumber;
        public String createUserId;
        public String companyName;
        public String createTime;
        public String updateUserId;
        public String updateTime;
        public String delFlag;
        public String contractName;
        public String ssxPaybackId;
        public String ssxCompanyId;
        public String ssxContractId;

        public String paybackName;
        public String templateName;

        /**
         * The details activity treats null as "no contract yet" and then decides by `status`. Any
         * non-null value makes the button show `contractStatusValue` instead.
         */
        public String contractStatus;
        public String contractStatusValue;

        public String contractorTypeValue;

        /**
         * Stored by the activity and sent as the "url" extra to the PDF viewer when the agreement
         * text is tapped.
         */
        public String fileUrl;
    }

    /**
     * Short summary of another task, listing just id, name and price.
     */
    public static class OtherTaskListBean {

        public String id;
        public String taskName;
        public String taskPrice;
    }
}
