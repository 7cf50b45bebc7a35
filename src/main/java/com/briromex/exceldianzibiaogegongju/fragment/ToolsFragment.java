/*
 * Builds the tools screen: it inflates the layout, attaches a click listener to each of four tool
 * cards, and fills a vertical list with five tutorial entries taken from a fixed string table. The
 * ad container is found in onViewCreated and then used in onResume, which requests a native ad for
 * the "tools_native" placement. Card clicks go to ToolsClickListener objects and list item clicks
 * go to one ItemClickListener. Each of these listeners receives this fragment.
 */
package com.briromex.exceldianzibiaogegongju.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briromex.exceldianzibiaogegongju.R;
import com.briromex.exceldianzibiaogegongju.model.Tutorial;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

import app.adapter.ItemClickListener;
import app.adapter.TutorialAdapter;

import app.listener.ToolsClickListener;

import java.util.ArrayList;
import java.util.List;

public class ToolsFragment extends Fragment {

    /**
     * Public constant with the value 0. This is the same index that the word count card passes to
     * its listener below.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Set from the layout in onViewCreated and read in onResume. It stays null until the view is
     * set up, or if the layout has no adContainer view, and in either case no ad is requested.
     */
    public FrameLayout adContainer;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is passed false because the fragment host adds the returned view to the
        // container itself. The returned view is the one that onViewCreated later receives.
        return inflater.inflate(R.layout.fragment_tools, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This guard keeps a null container from being passed to the ad call.
        if (adContainer != null) {
            // This runs on every resume, so the ad request is repeated with the same placement
            // name each time the fragment comes back to the foreground.
            OutNativeProcessor.showNativeAd(getActivity(), adContainer, "tools_native");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 初始化广告容器
        adContainer = view.findViewById(R.id.adContainer);

        // All four cards use the same listener class with this fragment. Only the index changes:
        // word count is 0, chart is 1, unit converter is 2, calculator is 3. The index is
        // therefore the only thing that tells the cards apart.
        view.findViewById(R.id.cardWordCount).setOnClickListener(new ToolsClickListener(this, 0));
        view.findViewById(R.id.cardChart).setOnClickListener(new ToolsClickListener(this, 1));
        view.findViewById(R.id.cardUnitConverter).setOnClickListener(new ToolsClickListener(this, 2));
        view.findViewById(R.id.cardCalculator).setOnClickListener(new ToolsClickListener(this, 3));

        RecyclerView recycler = view.findViewById(R.id.rvTutorials);
        // LinearLayoutManager lays items out vertically by default, so the tutorials appear as a
        // single scrolling column.
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The context is read once here and stored in the adapter's field below.
        Context adapterContext = getContext();

        // Each row is read by position as title, summary, body, and all five bodies end with the
        // same disclaimer line. Row order becomes list order, so reordering rows reorders the
        // list.
        String[][] arts = new String[][]{
            {
            "Excel常用快捷操作技巧",
            "掌握这些快捷操作，让你的表格制作效率翻倍！包括快速填充、格式刷、冻结窗格等实用技巧。",
            "一、快速填充\n\n" +
            "1. 选中含数据的单元格，将鼠标移到右下角出现十字光标时双击或拖动，即可快速填充相邻单元格。\n\n" +
            "2. 对于有规律的数据（如日期序列、数字递增），输入前两个数据后选中，拖动填充柄即可自动生成序列。\n\n" +
            "二、格式刷\n\n" +
            "1. 选中已设置好格式的单元格，点击格式刷按钮。\n" +
            "2. 然后选中目标区域，格式会自动应用。\n" +
            "3. 双击格式刷可连续使用，按ESC退出。\n\n" +
            "三、冻结窗格\n\n" +
            "当表格数据较多需要滚动查看时，冻结首行或首列可以让标题行始终可见：\n" +
            "1. 点击\"视图\"菜单\n" +
            "2. 选择\"冻结窗格\"\n" +
            "3. 根据需要选择冻结首行、首列或指定位置\n\n" +
            "四、快捷键汇总\n\n" +
            "Ctrl+C 复制\n" +
            "Ctrl+V 粘贴\n" +
            "Ctrl+Z 撤销\n" +
            "Ctrl+Y 重做\n" +
            "Ctrl+B 加粗\n" +
            "Ctrl+Home 回到A1单元格\n\n" +
            "本文内容仅供参考学习，请以实际软件操作为准。"
        },
            {
            "公式使用入门指南",
            "从零开始学习Excel公式，轻松掌握SUM、AVERAGE、IF等常用函数的使用方法。",
            "一、公式基础\n\n" +
            "所有公式以等号\"=\"开头。例如：=A1+B1 表示将A1和B1单元格的值相加。\n\n" +
            "二、常用函数\n\n" +
            "1. SUM（求和）\n" +
            "语法：=SUM(数值1, 数值2, ...)\n" +
            "示例：=SUM(A1:A10) 对A1到A10的值求和\n\n" +
            "2. AVERAGE（平均值）\n" +
            "语法：=AVERAGE(数值1, 数值2, ...)\n" +
            "示例：=AVERAGE(B1:B20) 计算B1到B20的平均值\n\n" +
            "3. MAX/MIN（最大/最小值）\n" +
            "=MAX(A1:A10) 取最大值\n" +
            "=MIN(A1:A10) 取最小值\n\n" +
            "4. COUNT（计数）\n" +
            "=COUNT(A1:A10) 统计包含数字的单元格个数\n\n" +
            "5. IF（条件判断）\n" +
            "语法：=IF(条件, 真值, 假值)\n" +
            "示例：=IF(A1>60, \"及格\", \"不及格\")\n\n" +
            "三、公式引用\n\n" +
            "- 相对引用：A1（随复制位置变化）\n" +
            "- 绝对引用：$A$1（固定不变）\n" +
            "- 混合引用：$A1 或 A$1\n\n" +
            "本文内容仅供参考学习，请以实际软件操作为准。"
        },
            {
            "数据透视表基础教学",
            "学会数据透视表，快速汇总和分析大量数据，让数据说话。",
            "一、什么是数据透视表\n\n" +
            "数据透视表是Excel中最强大的数据分析工具之一，它可以帮助你快速汇总、分析和展示大量数据，而无需编写复杂的公式。\n\n" +
            "二、创建数据透视表的前提\n\n" +
            "1. 数据必须有标题行（列头）\n" +
            "2. 数据区域不能有空行或空列\n" +
            "3. 相同类型的数据应在同一列\n" +
            "4. 日期格式要统一\n\n" +
            "三、创建步骤\n\n" +
            "1. 选中数据区域\n" +
            "2. 点击\"插入\"→\"数据透视表\"\n" +
            "3. 选择放置位置（新工作表或现有位置）\n" +
            "4. 在字段列表中拖拽字段到对应区域：\n" +
            "   - 行：分类字段（如部门、月份）\n" +
            "   - 列：交叉分析字段\n" +
            "   - 值：需要汇总的数据（如销售额）\n" +
            "   - 筛选：条件筛选字段\n\n" +
            "四、常用操作\n\n" +
            "- 更改汇总方式：默认求和，可改为计数、平均值等\n" +
            "- 分组：日期可按月/季度/年分组\n" +
            "- 刷新：源数据更新后右键刷新透视表\n\n" +
            "本文内容仅供参考学习，请以实际软件操作为准。"
        },
            {
            "表格美化与排版建议",
            "让你的表格不再枯燥，专业美观的表格排版技巧，提升数据可读性。",
            "一、配色原则\n\n" +
            "1. 标题行使用深色背景+白色文字\n" +
            "2. 数据区交替使用浅色底纹（斑马纹）提升可读性\n" +
            "3. 重要数据用加粗或颜色标记\n" +
            "4. 整体配色不超过3种主调\n\n" +
            "二、字体规范\n\n" +
            "1. 标题：14号字，加粗\n" +
            "2. 列头：12号字，加粗，居中\n" +
            "3. 数据区：11号字，文字左对齐，数字右对齐\n" +
            "4. 中英文混排时建议使用微软雅黑\n\n" +
            "三、边框设置\n\n" +
            "1. 外边框使用较粗线条\n" +
            "2. 内边框使用细线\n" +
            "3. 标题行下方使用双线或粗线分隔\n" +
            "4. 避免使用过多颜色的边框\n\n" +
            "四、条件格式\n\n" +
            "1. 数据条：直观展示数值大小\n" +
            "2. 色阶：用颜色渐变表示数据分布\n" +
            "3. 图标集：用图标标记等级（如↑↓箭头）\n\n" +
            "五、打印友好\n\n" +
            "1. 设置打印区域\n" +
            "2. 添加页眉页脚\n" +
            "3. 重复标题行\n" +
            "4. 调整为适合页面宽度\n\n" +
            "本文内容仅供参考学习，请以实际软件操作为准。"
        },
            {
            "打印设置注意事项",
            "正确的打印设置让你的表格在纸上同样完美，避免常见的打印问题。",
            "一、页面设置\n\n" +
            "1. 纸张大小：根据内容选择A4或A3\n" +
            "2. 方向：列多选横向，行多选纵向\n" +
            "3. 页边距：一般上下2cm，左右1.5cm\n" +
            "4. 居中方式：水平居中让打印效果更美观\n\n" +
            "二、设置打印区域\n\n" +
            "1. 选中需要打印的区域\n" +
            "2. 页面布局→打印区域→设置打印区域\n" +
            "3. 可以通过\"分页预览\"直观调整分页位置\n\n" +
            "三、重复标题行\n\n" +
            "打印多页时，让每页都有标题行：\n" +
            "1. 页面布局→打印标题\n" +
            "2. 顶端标题行选择标题所在行\n\n" +
            "四、常见问题\n\n" +
            "1. 内容太宽打不下：调整列宽或缩放比例\n" +
            "2. 空白页：检查是否有离数据区很远的单元格有内容\n" +
            "3. 页码设置：插入→页眉页脚→插入页码\n" +
            "4. 网格线：页面布局中勾选\"打印\"网格线\n\n" +
            "五、预览与调整\n\n" +
            "打印前务必使用\"打印预览\"检查效果，确认：\n" +
            "- 是否有内容被截断\n" +
            "- 分页位置是否合理\n" +
            "- 页眉页脚是否正确\n\n" +
            "本文内容仅供参考学习，请以实际软件操作为准。"
        }
        };

        List<Tutorial> items = new ArrayList<>();
        // Each row becomes one Tutorial using indices 0, 1 and 2. A row with fewer than three
        // strings would throw ArrayIndexOutOfBoundsException.
        for (String[] a : arts) {
            items.add(new Tutorial(a[0], a[1], a[2]));
        }

        // One listener instance, built with the value 7 and this fragment, is shared by the whole
        // adapter. It is a different class from the card listeners above.
        ItemClickListener clickListener = new ItemClickListener(7, this);
        // The adapter is set up by assigning its fields directly, not through a constructor. All
        // three fields are assigned before setAdapter, so they are in place when the RecyclerView
        // first lays out its items.
        TutorialAdapter adapter = new TutorialAdapter();
        adapter.context = adapterContext;
        adapter.items = items;
        adapter.listener = clickListener;
        recycler.setAdapter(adapter);

    }

}
