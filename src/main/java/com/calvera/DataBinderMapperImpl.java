/*
 * Supplies data-binding lookups for layouts and binding-resource ids, and lists one mapper per
 * dependent module so the binding framework can consult those too. Layout-id lookups go through
 * mapTemp, tag lookups go through LayoutIds, and id-to-name lookups go through BrIdNames. All
 * three are static tables shared by every instance. The framework asks collectDependencies for the
 * other mappers and calls the getDataBinder overloads when it inflates or binds a layout.
 */
package com.calvera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout id to a binding tag. It is created with capacity 0 and is filled nowhere in
     * this class. SparseIntArray.get returns 0 for an absent key, and both getDataBinder overloads
     * treat that as unmapped.
     */
    public static final SparseIntArray mapTemp = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 12 equals the number of mappers added below, so the list never resizes. Adding
        // a module mapper means adding a line here and raising the capacity to match.
        final ArrayList<DataBinderMapper> localDependencies = new ArrayList<DataBinderMapper>(12);
        // The androidx base-adapter mapper comes first, followed by one mapper per module package.
        // Each is a separate class with the same simple name in its own package, so they must stay
        // fully qualified.
        localDependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        localDependencies.add(new com.calvera.baseresource.DataBinderMapperImpl());
        localDependencies.add(new com.calvera.cmpt.face.DataBinderMapperImpl());
        localDependencies.add(new com.calvera.cmpt.pay.DataBinderMapperImpl());
        localDependencies.add(new com.calvera.conference.DataBinderMapperImpl());
        localDependencies.add(new com.calvera.conferencework.DataBinderMapperImpl());
        localDependencies.add(new com.calvera.examapply.DataBinderMapperImpl());
        localDependencies.add(new com.calvera.examapply.xuzhou.DataBinderMapperImpl());
        localDependencies.add(new com.calvera.membership.DataBinderMapperImpl());
        localDependencies.add(new com.calvera.oa.hainan.DataBinderMapperImpl());
        localDependencies.add(new com.calvera.dorlanor.DataBinderMapperImpl());
        localDependencies.add(new com.calvera.setting.DataBinderMapperImpl());
        return localDependencies;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An absent layoutId reads as 0. Any id without a positive entry returns null, which tells
        // the framework that this mapper does not handle that layout.
        int tag = mapTemp.get(layoutId);
        if (tag <= 0) {
            return null;
        }
        // A mapped layout needs its root view to carry a tag. A view with a null tag throws a
        // RuntimeException instead of returning null.
        Object o = view.getTag();
        if (o == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
                                         View[] view,
                                         int layoutId) {
        // Null or empty arrays return null before view[0] is read, which would otherwise throw a
        // NullPointerException or an ArrayIndexOutOfBoundsException.
        if (view == null || view.length == 0) {
            return null;
        }

        // This is the same lookup as in the single-view overload: 0 or a negative value means the
        // layout is unmapped.
        int tag = mapTemp.get(layoutId);
        if (tag <= 0) {
            return null;
        }
        // Only the first view's tag is checked; the other views in the array are not inspected.
        Object o = view[0].getTag();
        if (o == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map.
        if (tag == null) {
            return 0;
        }
        final Integer tmpId = LayoutIds.layoutIds.get(tag);
        // HashMap.get returns null for an unknown tag, so checking before unboxing turns that case
        // into 0 rather than a NullPointerException. While the table below stays empty, every tag
        // yields 0.
        return tmpId == null ? 0 : tmpId;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for a key it does not hold. For example, 19 gives "model",
        // while 139, one past the last entry, gives null.
        String tmpBrId = BrIdNames.names.get(id);
        return tmpBrId;
    }

    public static class LayoutIds {
        /**
         * Maps a layout tag to a layout id. It is created empty with capacity 0, and getLayoutId
         * reads it.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    public static class BrIdNames {
        /**
         * Maps a binding-resource id to its property name. The 139 entries use keys 0 to 138 with
         * no gaps, which fits within the initial capacity of 140.
         */
        public static final SparseArray<String> names = new SparseArray<>(140);

        static {
            // Key 0 is "_all", the data-binding id that stands for every property; each other key
            // names one bindable property.
            names.put(0, "_all");
            names.put(1, "btnName");
            names.put(2, "titleRightDrawableDirection");
            names.put(3, "listener");
            names.put(4, "titleLeftDrawableDirection");
            names.put(5, "titlecolor");
            names.put(6, "title");
            names.put(7, "message");
            names.put(8, "titleLeftDrawablePadding");
            names.put(9, "popupVariableListener");
            names.put(10, "titleLeft");
            names.put(11, "titleLeftDrawable");
            names.put(12, "leftListener");
            names.put(13, "titleRight");
            names.put(14, "background");
            names.put(15, "popupFixedListener");
            names.put(16, "toolunderlinehide");
            names.put(17, "fixedListener");
            names.put(18, "rightListener");
            names.put(19, "model");
            names.put(20, "titleRightDrawable");
            names.put(21, "qrcodeStr");
            names.put(22, "titleRightDrawablePadding");
            names.put(23, "centerListener");
            names.put(24, "variableListener");
            names.put(25, "examQualifiedBoolean");
            names.put(26, "data");
            names.put(27, "showBranch");
            names.put(28, "position");
            names.put(29, "noDataModel");
            names.put(30, "toolBarModel");
            names.put(31, "toolBarListener");
            names.put(32, "noDataListener");
            names.put(33, "showCountersignOpinions");
            names.put(34, "showAuditorHandlerList");
            names.put(35, "showCurrentUsers");
            names.put(36, "hint");
            names.put(37, "name");
            names.put(38, "showLeaderOpinions");
            names.put(39, "showAuditList");
            names.put(40, "showMsg");
            names.put(41, "value");
            names.put(42, "hideArrow");
            names.put(43, "hasBalancePrice");
            names.put(44, "hasAlipayChannel");
            names.put(45, "hasBalanceChannel");
            names.put(46, "hasOfflinepayChannel");
            names.put(47, "hasMarksPrice");
            names.put(48, "hasWxpayChannel");
            names.put(49, "canBalanceChannel");
            names.put(50, "canMarksChannel");
            names.put(51, "hasMarksChannel");
            names.put(52, "toolbarTitle");
            names.put(53, "canPauseStart");
            names.put(54, "liveStatusStr");
            names.put(55, "pause");
            names.put(56, "canEnd");
            names.put(57, "tuitionFee");
            names.put(58, "listence");
            names.put(59, "person");
            names.put(60, "canStart");
            names.put(61, "stepFirst");
            names.put(62, "hasQualificationStr");
            names.put(63, "genderStr");
            names.put(64, "showCompany");
            names.put(65, "error");
            names.put(66, "canShowPass");
            names.put(67, "stepSecond");
            names.put(68, "personnelNatureStr");
            names.put(69, "canApply");
            names.put(70, "canShowProgress");
            names.put(71, "cardTypeStr");
            names.put(72, "showQualification");
            names.put(73, "educationStr");
            names.put(74, "canShowAdmissionTicket");
            names.put(75, "msgSubjectStr");
            names.put(76, "otherStr");
            names.put(77, "dateStr");
            names.put(78, "year");
            names.put(79, "subjectStr");
            names.put(80, "statusString");
            names.put(81, "statusBoolean");
            names.put(82, "isFirst");
            names.put(83, "gender");
            names.put(84, "approval");
            names.put(85, "makeupCount");
            names.put(86, "score");
            names.put(87, "showCertificateDate");
            names.put(88, "organization");
            names.put(89, "showApplyNum");
            names.put(90, "showCertificateEndDate");
            names.put(91, "projectName");
            names.put(92, "IDNumber");
            names.put(93, "showPracticeAssistQualificationNumber");
            names.put(94, "showCurrentQualification");
            names.put(95, "showDoctorQualification");
            names.put(96, "showExamProject");
            names.put(97, "showPracticeRegister");
            names.put(98, "showAssistDoctorQualification");
            names.put(99, "showStatusSuccess");
            names.put(100, "imgListener");
            names.put(101, "showExamMajor");
            names.put(102, "showExamInfo");
            names.put(103, "showMajorCode");
            names.put(104, "showStatusWait");
            names.put(105, "showIDCardBack");
            names.put(106, "showActiveServiceMilitary");
            names.put(107, "showPracticeAssistDoctorRegisterDate");
            names.put(108, "showGraduateNumber");
            names.put(109, "showQualificationDate");
            names.put(110, "showMajor");
            names.put(111, "showIDCardFront");
            names.put(112, "showPracticeAssistQualificationDate");
            names.put(113, "showExamType");
            names.put(114, "showGraduateOrProve");
            names.put(115, "imgRowModel");
            names.put(116, "img");
            names.put(117, "showExamLevel");
            names.put(118, "content");
            names.put(119, "showPlaceHolder");
            names.put(120, "starSuffix");
            names.put(121, "showHire");
            names.put(122, "showStatusCanceled");
            names.put(123, "showStudyStyle");
            names.put(124, "showCompanyExam");
            names.put(125, "showCountry");
            names.put(126, "cardType");
            names.put(127, "showArrow");
            names.put(128, "showExamCode");
            names.put(129, "showAssistDoctorPracticeRegister");
            names.put(130, "showPromise");
            names.put(131, "showComment");
            names.put(132, "showStatusFailed");
            names.put(133, "showEntryForm");
            names.put(134, "showPracticeAssistDoctorNumber");
            names.put(135, "showGraduate");
            names.put(136, "mainModel");
            names.put(137, "date");
            names.put(138, "hideTop");
        }
    }
}
