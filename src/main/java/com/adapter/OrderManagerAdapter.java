/*
 * Binds one seller-side order to a list row: it fills the header, the total and the product rows,
 * and shows at most one action row chosen from the order's state string. Every action row is first
 * hidden, then the branch for the current state reveals its row and attaches click handlers; a
 * state with no branch shows none. Handlers capture the order, its id and the bound position, and
 * either hand them to the shared OrderManagePresenter with an integer code, or open another
 * activity with the id in a Bundle. The reason list given at construction is passed on to the
 * close dialog and to the detail screen.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityLogistics;
import com.activity.ActivityOrderDelivery;
import com.activity.ActivityOrderManageDetail;
import com.activity.ActivityRefuseRefund;
import com.activity.CustomerServiceWebActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.entity.OrderManagerEntity;
import com.telbelix.presenter.OrderManagePresenter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

public class OrderManagerAdapter extends BaseQuickAdapter<OrderManagerEntity.ListBean.OrderListBean> {

    /**
     * Constructor context, used for company-type lookups, inflating product rows, the dialer
     * intent and StartActivity.
     */
    private Context context;
    /**
     * Receives every dialog request from the row handlers, each tagged with an integer code as its
     * first argument.
     */
    private OrderManagePresenter mPresenter;
    /**
     * The empty initializer is replaced by the constructor argument, which is passed unchanged to
     * showDialogClose and, cast to ArrayList, to the detail screen.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Binds each row to the recyclerview_ordermanager_item layout; the data list is handed to the
     * base adapter.
     */
    public OrderManagerAdapter(Context context, OrderManagePresenter mPresenter, List<OrderManagerEntity.ListBean.OrderListBean> data, List<String> list) {
        super(R.layout.recyclerview_ordermanager_item, data);
        this.context = context;
        this.mPresenter = mPresenter;
        this.list = list;
    }

    /**
     * Called for each bound holder; holders are recycled, so any view whose visibility or content
     * differs by state is reset here before the state branch runs.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final OrderManagerEntity.ListBean.OrderListBean orderManagerEntity) {
        // Read once at bind time and captured by the handlers below, so the presenter receives the
        // position as of the last bind.
        final int position = baseViewHolder.getLayoutPosition();
        // Captured for the dialogs and for the logistics and refusal screens; the delivery and
        // detail handlers read the id again from the entity.
        final String id = orderManagerEntity.getOrder_id();

        TextView name = (TextView) baseViewHolder.getView(R.id.name);
        TextView time = (TextView) baseViewHolder.getView(R.id.time);
        TextView status = (TextView) baseViewHolder.getView(R.id.status);
        TextView order = (TextView) baseViewHolder.getView(R.id.order);
        // Container that receives one inflated view per product further down.
        LinearLayout lin_product = (LinearLayout) baseViewHolder.getView(R.id.lin_product);
        TextView tv_price = (TextView) baseViewHolder.getView(R.id.tv_money);

        // Each state has its own button row, and these lookups run on every bind because the
        // holder may last have shown an order in another state.
        LinearLayout lin_waitpay = (LinearLayout) baseViewHolder.getView(R.id.lin_waitpay);
        LinearLayout lin_waitpay_changeprice = (LinearLayout) baseViewHolder.getView(R.id.lin_waitpay_changeprice);
        LinearLayout lin_waitpay_close = (LinearLayout) baseViewHolder.getView(R.id.lin_waitpay_close);
        LinearLayout lin_waitpay_edit = (LinearLayout) baseViewHolder.getView(R.id.lin_waitpay_edit);
        LinearLayout lin_waitpay_contact = (LinearLayout) baseViewHolder.getView(R.id.lin_waitpay_contact);
        // The contact buttons are forced visible here because state "7" and other views may have
        // changed them. State "1" shows the delivery and edit buttons that state "7" hides.
        lin_waitpay_contact.setVisibility(View.VISIBLE);
        if (UserUtil.getCompanyType(context).equals("1")) {

        }
        // The contact label is set to the same fixed text on every bind.
        baseViewHolder.setText(R.id.tv_contact_state, "联系客服");

        LinearLayout lin_waitdelivery = (LinearLayout) baseViewHolder.getView(R.id.lin_waitdelivery);
        LinearLayout lin_waitdelivery_delivery = (LinearLayout) baseViewHolder.getView(R.id.lin_waitdelivery_delivery);
        LinearLayout lin_waitdelivery_edit = (LinearLayout) baseViewHolder.getView(R.id.lin_waitdelivery_edit);
        LinearLayout lin_waitdelivery_contact = (LinearLayout) baseViewHolder.getView(R.id.lin_waitdelivery_contact);
        lin_waitdelivery_contact.setVisibility(View.VISIBLE);
        LinearLayout lin_delivered = (LinearLayout) baseViewHolder.getView(R.id.lin_delivered);
        LinearLayout lin_delivered_edit = (LinearLayout) baseViewHolder.getView(R.id.lin_delivered_edit);
        LinearLayout lin_delivered_logistics = (LinearLayout) baseViewHolder.getView(R.id.lin_delivered_logistics);

        LinearLayout lin_waitcomment = (LinearLayout) baseViewHolder.getView(R.id.lin_waitcomment);
        LinearLayout lin_waitcomment_edit = (LinearLayout) baseViewHolder.getView(R.id.lin_waitcomment_edit);
        LinearLayout lin_waitcomment_tips = (LinearLayout) baseViewHolder.getView(R.id.lin_waitcomment_tips);

        LinearLayout lin_waitservice = (LinearLayout) baseViewHolder.getView(R.id.lin_waitservice);
        TextView lin_waitservice_agree_tv = (TextView) baseViewHolder.getView(R.id.lin_waitservice_agree_tv);
        LinearLayout lin_waitservice_agree = (LinearLayout) baseViewHolder.getView(R.id.lin_waitservice_agree);
        LinearLayout lin_waitservice_refuse = (LinearLayout) baseViewHolder.getView(R.id.lin_waitservice_refuse);
        LinearLayout lin_waitservicecontact = (LinearLayout) baseViewHolder.getView(R.id.lin_waitservicecontact);
        lin_waitservicecontact.setVisibility(View.VISIBLE);

        LinearLayout lin_closed = (LinearLayout) baseViewHolder.getView(R.id.lin_closed);
        LinearLayout lin_closed_edit = (LinearLayout) baseViewHolder.getView(R.id.lin_closed_edit);

        // Hiding all action rows first means a recycled holder shows none of its previous order's
        // buttons; if no branch below matches, they all stay hidden.
        lin_waitpay.setVisibility(View.GONE);
        lin_waitdelivery.setVisibility(View.GONE);
        lin_delivered.setVisibility(View.GONE);
        lin_waitcomment.setVisibility(View.GONE);
        lin_waitservice.setVisibility(View.GONE);
        lin_delivered.setVisibility(View.GONE);
        lin_closed.setVisibility(View.GONE);

        // getState() is compared with equals, so a null state throws NullPointerException here.
        if (orderManagerEntity.getState().equals("0")) {
            lin_waitpay.setVisibility(View.VISIBLE);
            lin_waitpay_changeprice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The pattern always keeps two decimals and at least one integer digit: pay
                    // 25.5 and freight 5 give 20.5, shown as "20.50". A non-numeric price string
                    // makes Double.valueOf throw inside this handler.
                    DecimalFormat df = new DecimalFormat("######0.00");
                    Double price = Double.valueOf(orderManagerEntity.getPay_price()) - Double.valueOf(orderManagerEntity.getFreight_price());
                    // Under code 1, the price without freight is passed formatted, along with the
                    // raw freight and pay strings.
                    mPresenter.showDialogChangePrice(1, position, id, df.format(price), orderManagerEntity.getFreight_price(), orderManagerEntity.getPay_price());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            lin_waitpay_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The reason list is handed to the close dialog as it is.
                    mPresenter.showDialogClose(2, position, id, list);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            lin_waitpay_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Code 3 is used for the remark edit in every state that offers it: "0", "1",
                    // "2"/"8", "3" and "5"/"9".
                    mPresenter.showDialogEdit(3, position, id, orderManagerEntity.getRemark());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            lin_waitpay_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Company type "1" opens the dialer prefilled with the order's mobile number
                    // (ACTION_DIAL does not place the call); any other type opens the
                    // customer-service web screen. The same branch is repeated for every contact
                    // button.
                    if (UserUtil.getCompanyType(context).equals("1")) {
                        Intent localIntent = new Intent(Intent.ACTION_DIAL);
                        String str1 = "tel:" + orderManagerEntity.getMobile();
                        localIntent.setData(Uri.parse(str1));
                        context.startActivity(localIntent);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "");
                        // mContext here is the base adapter's field, not the context field.
                        CommonUtil.StartActivity(mContext, CustomerServiceWebActivity.class, bundle);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        } else if (orderManagerEntity.getState().equals("1")) {
            lin_waitdelivery.setVisibility(View.VISIBLE);
            lin_waitdelivery_delivery.setVisibility(View.VISIBLE);
            lin_waitdelivery_edit.setVisibility(View.VISIBLE);
            lin_waitdelivery_delivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The order id goes under key "id", the same key used for the logistics,
                    // refusal and detail screens.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", orderManagerEntity.getOrder_id());
                    StartActivity(ActivityOrderDelivery.class, bundle);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            lin_waitdelivery_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    mPresenter.showDialogEdit(3, position, id, orderManagerEntity.getRemark());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            lin_waitdelivery_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (UserUtil.getCompanyType(context).equals("1")) {
                        Intent localIntent = new Intent(Intent.ACTION_DIAL);
                        String str1 = "tel:" + orderManagerEntity.getMobile();
                        localIntent.setData(Uri.parse(str1));
                        context.startActivity(localIntent);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "");
                        CommonUtil.StartActivity(mContext, CustomerServiceWebActivity.class, bundle);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        } else if (orderManagerEntity.getState().equals("2") || (orderManagerEntity.getState().equals("8"))) {
            // States "2" and "8" share the delivered row, with edit and logistics actions.
            lin_delivered.setVisibility(View.VISIBLE);
            lin_delivered_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    mPresenter.showDialogEdit(3, position, id, orderManagerEntity.getRemark());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            lin_delivered_logistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Bundle b = new Bundle();
                    b.putString("id", id);
                    StartActivity(ActivityLogistics.class, b);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else if (orderManagerEntity.getState().equals("3")) {
            // State "3" offers the remark edit and a tips action.
            lin_waitcomment.setVisibility(View.VISIBLE);
            lin_waitcomment_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    mPresenter.showDialogEdit(3, position, id, orderManagerEntity.getRemark());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            lin_waitcomment_tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The tips request goes to the presenter under code 7 with the position and id
                    // only.
                    mPresenter.tips(7, position, id);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        } else if (orderManagerEntity.getState().equals("4")) {
            lin_waitservice.setVisibility(View.VISIBLE);
            // In state "4" the agree and refuse buttons are hidden. The agree text and listener
            // are still set, but they are not reachable. State "6" shows them again.
            lin_waitservice_agree.setVisibility(View.GONE);
            lin_waitservice_agree_tv.setText(mContext.getString(R.string.tips_agree_dakuang));
            lin_waitservice_agree.setOnClickListener(new View.OnClickListener() {
                                                         @Override
                                                         public void onClick(View v) {
                                                             NBSEventTraceEngine.onClickEventEnter(v, this);
                                                             // Under code 8, the full pay price, freight
                                                             // included, is passed as a Double and is not
                                                             // formatted, unlike code 1.
                                                             Double price = Double.valueOf(orderManagerEntity.getPay_price());
                                                             mPresenter.showDialogEditRefund(8, position, id, price);
                                                             NBSEventTraceEngine.onClickEventExit();
                                                         }
                                                     }
            );

            lin_waitservice_refuse.setVisibility(View.GONE);
            lin_waitservicecontact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (UserUtil.getCompanyType(context).equals("1")) {
                        Intent localIntent = new Intent(Intent.ACTION_DIAL);
                        String str1 = "tel:" + orderManagerEntity.getMobile();
                        localIntent.setData(Uri.parse(str1));
                        context.startActivity(localIntent);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "");
                        CommonUtil.StartActivity(mContext, CustomerServiceWebActivity.class, bundle);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else if (orderManagerEntity.getState().equals("6")) {
            lin_waitservice.setVisibility(View.VISIBLE);
            lin_waitservice_agree.setVisibility(View.VISIBLE);
            lin_waitservice_refuse.setVisibility(View.VISIBLE);
            // The same TextView carries the other label in state "4", so each branch sets its own
            // text.
            lin_waitservice_agree_tv.setText(mContext.getString(R.string.tips_agree_refund));
            lin_waitservice_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Agreeing goes through a presenter dialog under code 5 with an empty extra
                    // string.
                    mPresenter.showDialogTips(5, position, id, "");
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            lin_waitservice_refuse.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Bundle b = new Bundle();
                    b.putString("id", id);
                    // Refusing opens a separate screen with the order id instead of a dialog.
                    StartActivity(ActivityRefuseRefund.class, b);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            lin_waitservicecontact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (UserUtil.getCompanyType(context).equals("1")) {
                        Intent localIntent = new Intent(Intent.ACTION_DIAL);
                        String str1 = "tel:" + orderManagerEntity.getMobile();
                        localIntent.setData(Uri.parse(str1));
                        context.startActivity(localIntent);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "");
                        CommonUtil.StartActivity(mContext, CustomerServiceWebActivity.class, bundle);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        } else if (orderManagerEntity.getState().equals("5") || orderManagerEntity.getState().equals("9")) {
            // States "5" and "9" share the closed row, whose only action is the remark edit.
            lin_closed.setVisibility(View.VISIBLE);
            lin_closed_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    mPresenter.showDialogEdit(3, position, id, orderManagerEntity.getRemark());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        } else if (orderManagerEntity.getState().equals("7")) {
            // State "7" reuses the wait-delivery row but leaves only its contact button.
            lin_waitdelivery.setVisibility(View.VISIBLE);
            lin_waitdelivery_delivery.setVisibility(View.GONE);
            lin_waitdelivery_edit.setVisibility(View.GONE);
            lin_waitdelivery_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (UserUtil.getCompanyType(context).equals("1")) {
                        Intent localIntent = new Intent(Intent.ACTION_DIAL);
                        String str1 = "tel:" + orderManagerEntity.getMobile();
                        localIntent.setData(Uri.parse(str1));
                        context.startActivity(localIntent);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "");
                        CommonUtil.StartActivity(mContext, CustomerServiceWebActivity.class, bundle);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }

        // Product rows are rebuilt on every bind; clearing first keeps a recycled holder from
        // piling up rows from earlier orders.
        lin_product.removeAllViews();
        name.setText(orderManagerEntity.getCompany_name());
        status.setText(orderManagerEntity.getStatus());
        time.setText(orderManagerEntity.getEtime());
        order.setText(orderManagerEntity.getOrder_id());
        // The bottom summary text is shown as given; pay and freight values are used only by the
        // handlers.
        tv_price.setText(orderManagerEntity.getOrder_bottom());
        // A null or empty product list leaves the container empty, but it still gets the detail
        // click handler below.
        if (orderManagerEntity.getProduct_list() != null && orderManagerEntity.getProduct_list().size() > 0) {
            for (int i = 0; i < orderManagerEntity.getProduct_list().size(); i++) {
                // Each product gets a freshly inflated view, so no per-product state carries over
                // between binds.
                View view_product = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_order_product, null);
                ImageView product_img = view_product.findViewById(R.id.img_child);
                TextView product_name = view_product.findViewById(R.id.child_name);
                TextView product_type = view_product.findViewById(R.id.child_type);
                TextView product_price = view_product.findViewById(R.id.child_price);
                TextView product_count = view_product.findViewById(R.id.child_count);
                ImageView img = view_product.findViewById(R.id.iv_image);

                OrderManagerEntity.ListBean.OrderListBean.ProductListBean bean = orderManagerEntity.getProduct_list().get(i);
                // The activity badge is loaded only for a non-empty URL; a null URL throws here.
                if (!bean.getActivity_img().equals("")) {
                    ImageLoad.getInstance().displayImage(img, bean.getActivity_img());
                }
                // The product picture goes through LoadImage, which builds a new ImageLoad, while
                // the badge above uses the shared instance.
                LoadImage(product_img, bean.getGpic());
                product_name.setText(bean.getGoodname());
                product_type.setText(bean.getSpec_info());
                // Unit price is shown after a yen sign and a space, e.g. "¥ 12.00"; the count gets
                // a multiplication sign, so 3 becomes "×3".
                product_price.setText("\u00a5 " + bean.getUnitprice());
                product_count.setText("×" + bean.getNums());
                lin_product.addView(view_product);
            }
        }

        // Tapping the product area opens the detail screen with the id, the reason list and the
        // pay and freight prices; the cast needs the constructor's list to be an ArrayList.
        lin_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Bundle bundle = new Bundle();
                bundle.putString("id", orderManagerEntity.getOrder_id());
                bundle.putStringArrayList("reasonlist", (ArrayList<String>) list);
                bundle.putString("pay_price", orderManagerEntity.getPay_price());
                bundle.putString("freight_price", orderManagerEntity.getFreight_price());
                StartActivity(ActivityOrderManageDetail.class, bundle);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Builds a new ImageLoad bound to the adapter context on each call and hands the display to
     * it.
     */
    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    /**
     * Starts cls from the adapter context, with the bundle's entries copied into the intent as
     * extras.
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
