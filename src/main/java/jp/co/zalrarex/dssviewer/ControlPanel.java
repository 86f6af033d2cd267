/*
 * Builds and lays out an AWT control bar for stepping through frames held by the viewer's
 * FrameManager. It holds an auto-play toggle with an animated label, previous and next buttons, a
 * scrollbar-style indicator with a position label, and slower and faster buttons around a
 * clickable speed gauge; unless built minimal, it also has a repeat toggle and a title. Mouse
 * clicks call straight into the FrameManager, while attributeChanged reads the manager's state
 * back into the controls, so the controls show a change only after it runs. Components are created
 * once, grouped into up to three line panels, and reattached under a fresh outer panel whenever
 * the panel's width changes, stacking vertically when the viewer is narrower than 750 pixels.
 * Indicator moves are forwarded to a delayed display thread that exists between
 * notifyAppletStarted and notifyAppletStopped.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Implements AdjustmentListener so that the indicator reports its value changes to
 * adjustmentValueChanged.
 */
class ControlPanel
    extends Panel
    implements AdjustmentListener, DssStatusConstants
{
    /* Image file names */
    private static final String NEW_SPEED_LABEL_GIF = "new_speed_label.gif";
    /**
     * Each image set lists the normal image, the second image passed to the label constructor (the
     * _d file), and a third image. A null entry yields a null image. Sinkable labels use the third
     * image as their disabled image, while toggled labels pass it to the constructor as the third
     * image.
     */
    private static final String[] SLOW_FILES = {"slow.gif","slow_d.gif","slow_g.gif"};
    private static final String[] FAST_FILES = {"fast.gif","fast_d.gif","fast_g.gif"};
    private static final String[] REPEAT_FILES = {"repeat.gif","repeat_d.gif",null};
    private static final String[] NOREPEAT_FILES = {"norepeat.gif","norepeat_d.gif",null};
    /**
     * The frames cycled by the auto-play animation. All entries must exist, because
     * setupAutoButton reads the first two to size the label.
     */
    private static final String[] ANIME_FILES = {"anime1.gif","anime2.gif","anime3.gif"};
    private static final String[] AUTO_FILES = {"autoplay.gif","autoplay_d.gif",null};
    private static final String[] STOP_FILES = {"stop.gif","stop_d.gif",null};
    private static final String[] PREV_FILES = {"back.gif","back_d.gif","back_g.gif"};
    private static final String[] NEXT_FILES = {"next.gif","next_d.gif","next_g.gif"};
    /* Components */
    private ImageChanger         m_autoLabel     = null;
    private ToggledImageLabel    m_autoButton    = null;
    /**
     * Runs only while auto-play is on. The first attributeChanged call that sees auto-play creates
     * it, and the call that sees it off interrupts it and clears the field.
     */
    private AutoAnimation        m_autoAnime     = null;
    /**
     * Shared by the animation label and the start/stop button, so one setMessage call in
     * attributeChanged updates the hint for both.
     */
    private StatusChecker        m_autoStatus    = null;
    private SinkableImageLabel   m_prevButton    = null;
    private SinkableImageLabel   m_nextButton    = null;
    private Indicator            m_indicator     = null;
    private ImageLabel           m_speedLabel    = null;
    SpeedIndicator m_speedIcon = null;
    private SinkableImageLabel   m_btnSlow       = null;
    private SinkableImageLabel   m_btnFast       = null;
    /**
     * Stays null in minimal mode, as do m_repeatStatus and m_title. The layout code and
     * attributeChanged test for null to leave them out.
     */
    private ToggledImageLabel    m_repeatButton  = null;
    private StatusChecker        m_repeatStatus  = null;
    private NameLabel            m_title         = null;
    private PosLabel             m_posLabel      = null;
    /* Component containers */
    private Container            m_first         = null;
    /**
     * These line panels are built once by the createXxxLine methods and reattached on every
     * relocation. m_first stays null when there is no title.
     */
    private Container            m_second        = null;
    private Container            m_third         = null;
    /* My environment */
    DssViewer  m_parent;

    /**
     * A grey shared by every control and line panel. paint also fills it inside a 2-pixel frame.
     */
    private static final Color s_bkColor = new Color(153,153,153);
    /**
     * Frame intervals ordered from longest at index 0 to shortest at index 10. A higher index
     * means faster play, which is why moreFast steps by +1 and moreSlow by -1.
     */
    static final int[] s_intervals = {
        60*1000 ,
        30*1000 ,
        20*1000 ,
        15*1000 ,
         10*1000 ,
          7*1000 ,
           5*1000 ,
            3000 ,
            2000 ,
            1000 ,
             500 };
    /**
     * Created by notifyAppletStarted and cleared by notifyAppletStopped. While it is null,
     * indicator moves are ignored.
     */
    private DelayedShowThread m_delayedThread = null;

    /**
     * Main Constructor.
     */
    ControlPanel(DssViewer parent, boolean bMinimam)
    {
        super();
        m_parent = parent;
        // The setup calls must run before the createXxxLine calls, which add the built components.
        // createFirstLine and createSecondLine also check whether m_title and m_repeatButton were
        // set.
        setupAutoButton();
        setupIndicator();
        setupSpeedIndicator();
        // In minimal mode the repeat button and title are never created, so their fields stay
        // null.
        if (!bMinimam) {
            setupRepeatButton();
            setupTitle();
        }
        setupPosLabel(bMinimam);
        createFirstLine();
        createSecondLine();
        createThirdLine();
        // Gives the initial layout; the resize listener below redoes it when the width changes.
        locateComponents();

        /* Control Panel itself. */
        setBackground(new Color(0xc0,0xc0,0xc0));

        /* Just listen to detect resize event. */
        addComponentListener( new ComponentAdapter() {
            // Starts at -1 so that the first resize or show event always lays out, since no real
            // width equals -1.
            private int m_oldWidth = -1;
            public void componentResized(ComponentEvent e)
            {
                relocateComponents();
            }
            public void componentShown(ComponentEvent e)
            {
                relocateComponents();
            }
            private void relocateComponents()
            {
                // Compares this panel's own width, so a resize that keeps the width, such as a
                // pure height change, does no work.
                int newWidth = getSize().width;
                if (newWidth != m_oldWidth) {
                    m_oldWidth = newWidth;
                    // locateComponents adds a new outer panel on each call, so the old one must be
                    // removed first or outer panels would pile up in the FlowLayout.
                    removeAll();
                    locateComponents();
                    /* Notify new layout */
                    invalidate();
                    m_parent.validate();
                }
            }
        } );
    }

    /**
     * Create an auto-play button.
     */
    private void setupAutoButton()
    {
        /* Create status display */
        m_autoStatus = new StatusChecker(m_parent,
                                         msg_StartAutoPlay);

        /* Create animation label */
        Image[] imgAnime = loadImages(ANIME_FILES);
        // Sized from the first two animation frames, so they must already report their dimensions.
        // AWT returns -1 for a dimension it does not yet know.
        Dimension size = new Dimension(imgAnime[0].getWidth(m_parent),
                                       imgAnime[1].getHeight(m_parent));
        m_autoLabel = new ImageChanger(0, imgAnime, size);
        m_autoLabel.setBackground(s_bkColor);
        // Clicking the animation does the same as clicking the start/stop button.
        m_autoLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e)
            {
                notifyAutoChecked();
            }
        } );
        // This is the same StatusChecker that the start/stop button registers below.
        m_autoLabel.addMouseListener(m_autoStatus);

        /* Create Start/Stop button label */
        m_autoButton = createToggledImageLabel(AUTO_FILES,STOP_FILES);
        m_autoButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e)
            {
                notifyAutoChecked();
            }
        } );
        m_autoButton.addMouseListener(m_autoStatus);

        /* Create step operation buttons */
        m_prevButton = createSinkableImageLabel(PREV_FILES);
        // StatusChecker is subclassed here so that a single listener both shows the hint message
        // and runs the step on click.
        m_prevButton.addMouseListener(
            new StatusChecker(m_parent,
                              msg_PrevFrame) {
            public void mouseClicked(MouseEvent e)
            {
                notifyPrevChecked();
            }
        } );
        m_nextButton = createSinkableImageLabel(NEXT_FILES);
        m_nextButton.addMouseListener(
            new StatusChecker(m_parent,
                              msg_NextFrame) {
            public void mouseClicked(MouseEvent e)
            {
                notifyNextChecked();
            }
        } );
    }

    /* Setup Scroll Bar Control */
    private void setupIndicator()
    {
        // attributeChanged later sets the value, range and increments from the FrameManager.
        m_indicator = new Indicator(0,0,0);
        m_indicator.setBackground(s_bkColor);
        m_indicator.addAdjustmentListener(this);
        m_indicator.addMouseListener(
            new StatusChecker(m_parent,
                              msg_ChangeFrame));
    }

    /**
     * Returns an array the same length as the names, holding null wherever a name is null.
     * Non-null names are fetched through the viewer.
     */
    private Image[] loadImages(String[] fileNames)
    {
        Image[] result = new Image[fileNames.length];
        for (int i = 0; i < fileNames.length; i++) {
            if (null==fileNames[i]) {
                result[i] = null;
            } else {
                result[i] = m_parent.getLoadedImage(fileNames[i]);
            }
        }
        return result;
    }
    /**
     * The size comes from the first image. The third image becomes the disabled image and may be
     * null.
     */
    private SinkableImageLabel createSinkableImageLabel(String[] fileNames)
    {
        Image[] images = loadImages(fileNames);
        Dimension size =
            new Dimension(images[0].getWidth(m_parent),
                          images[0].getHeight(m_parent));
        SinkableImageLabel result =
            new SinkableImageLabel(images[0],images[1],size);
        result.setDisableImage(images[2]);
        result.setBackground(s_bkColor);
        return result;
    }
    /**
     * Both name sets must hold three entries. The size is taken from the normal image alone, so
     * the toggled images are laid out in that same box.
     */
    private ToggledImageLabel createToggledImageLabel(String[] normalFiles,
                                                      String[] toggledFiles)
    {
        Image[] normal = loadImages(normalFiles);
        Image[] toggle = loadImages(toggledFiles);
        Dimension size =
            new Dimension(normal[0].getWidth(m_parent),
                          normal[0].getHeight(m_parent));
        ToggledImageLabel result =
            new ToggledImageLabel(normal[0],normal[1],normal[2],
                                  toggle[0],toggle[1],toggle[2],
                                  size);
        result.setBackground(s_bkColor);
        return result;
    }
    private ImageLabel createImageLabel(String fileName)
    {
        Image img = m_parent.getLoadedImage(fileName);
        Dimension size = new Dimension(img.getWidth(m_parent),
                                       img.getHeight(m_parent));
        ImageLabel result = new ImageLabel(img,size);
        result.setBackground(s_bkColor);
        return result;
    }

    private void setupSpeedIndicator()
    {
        /* Speed label */
        m_speedLabel =
            createImageLabel(NEW_SPEED_LABEL_GIF);

        /* More Slow button */
        m_btnSlow = createSinkableImageLabel(SLOW_FILES);
        m_btnSlow.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e)
            {
                moreSlow();
            }
        } );
        m_btnSlow.addMouseListener(
            new StatusChecker(m_parent,
                              msg_SlowPlay));

        /* More Fast button */
        m_btnFast = createSinkableImageLabel(FAST_FILES);
        m_btnFast.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e)
            {
                moreFast();
            }
        } );
        m_btnFast.addMouseListener(
            new StatusChecker(m_parent,
                              msg_FastPlay));

        /* Graphic representation of current speed */
        m_speedIcon = new SpeedIndicator();
        // The gauge gets one step per table entry, eleven in all.
        m_speedIcon.setMax(s_intervals.length);
        m_speedIcon.setBackground(s_bkColor);
        m_speedIcon.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e)
            {
                // Indices outside the table are ignored, so a click that pointToIndex cannot map
                // changes nothing.
                int targetPos = m_speedIcon.pointToIndex(e.getPoint());
                if ( 0<=targetPos
                     && targetPos<s_intervals.length ) {
                    FrameManager fm = m_parent.getFrameManager();
                    // The gauge itself is redrawn only when attributeChanged runs.
                    fm.setInterval(s_intervals[targetPos]);
                }
            }
        } );
    }

    /**
     * Create a repeat button.
     */
    private void setupRepeatButton()
    {
        // Unchecked shows the no-repeat images and checked shows the repeat images, matching
        // attributeChanged, which checks the button while repeat is on.
        m_repeatButton = createToggledImageLabel(NOREPEAT_FILES,REPEAT_FILES);

        /* Status message for the repeat button. */
        m_repeatStatus = new StatusChecker(m_parent,
                                           msg_Repeat);
        m_repeatButton.addMouseListener(m_repeatStatus);
        m_repeatButton.setBackground(s_bkColor);
        m_repeatButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e)
            {
                notifyRepeatChecked();
            }
        } );
    }
    /*
     * Title label
     */
    private void setupTitle()
    {
        /* コンポーネント */
        m_title = new NameLabel();
    }
    private void setupPosLabel(boolean bMinimam)
    {
        // Receives the same minimal-mode flag as the constructor.
        m_posLabel = new PosLabel(bMinimam);
        m_posLabel.setBackground(new Color(0xf0,0xf0,0xf0));
        m_posLabel.setForeground(new Color(0x00,0x00,0x80));
    }
    /**
     * Arrange components
     */
    final void locateComponents()
    {
        // Sets the FlowLayout and adds a fresh outerPanel on every call. Any call after the first
        // must therefore clear the panel beforehand, as the resize listener does.
        Panel outerPanel = new Panel();
        setLayout( new FlowLayout(FlowLayout.CENTER, 2, 2) );
        add(outerPanel);
        outerPanel.setLayout(new BorderLayout());
        outerPanel.setBackground(s_bkColor);

        // The choice uses the viewer's width, not this panel's. Below 750 pixels the lines stack;
        // at 750 or more, the second and third lines sit side by side.
        if (m_parent.getSize().width<750) {
            /*
             * Vertical Alignment :
             *             +---+-----+------+
             *   North     | [m_title]      |
             *   Center    |[m_second]      |
             *   South     |[m_third]       |
             *             +----------------+
             */
            if (null!=m_first) {
                // Each stacked line is wrapped in an HContainer whose preferred width is the
                // viewer width less 20. For example, a 700-pixel viewer gives 680-pixel rows.
                outerPanel.add("North",
                            createHContainer(m_first,
                                             new FlowLayout(FlowLayout.CENTER,
                                                            0, 0) ));
            }
            outerPanel.add("Center",
                        createHContainer(m_second,
                                         new FlowLayout(FlowLayout.LEFT, 0, 0)));
            outerPanel.add("South",
                        createHContainer(m_third,
                                         new FlowLayout(FlowLayout.LEFT, 0, 0)));
        } else {
            /*
             * Horizontal Alignment :
             *             +---+-----+------+
             *   North     | [m_title]      |
             *   West      |[m_second]      |
             *   Center    |[m_third]       |
             *   East      |<Blank Space>   |
             *             +----------------+
             */
            if (null!=m_first) {
                outerPanel.add("North", m_first);
            }
            outerPanel.add("West", m_second);
            outerPanel.add("Center", m_third);
            int blankWidth = m_parent.getSize().width - 10*2
                - (m_second.getPreferredSize().width
                   + m_third.getPreferredSize().width);
            outerPanel.add("East", new HBlank(blankWidth));
        }
    }
    /**
     * The wrapper takes any layout, so the same helper centers the title and left-aligns the other
     * lines.
     */
    private Container createHContainer(Component comp,
                                       LayoutManager layout)
    {
        int width = m_parent.getSize().width - 10*2;
        HContainer result = new HContainer(width);
        result.setBackground(s_bkColor);
        result.setLayout(layout);
        result.add(comp);
        return result;
    }
    private void createThirdLine()
    {
        // Lays out the speed controls in one row: label, slow button, gauge, fast button. Every
        // cell gets 7 pixels of space below it.
        m_third = new Panel();
        GridBagLayout gbl = new GridBagLayout();
        m_third.setLayout( gbl );
        m_third.setBackground(s_bkColor);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 0;
        gbc.weighty = 0;
        // SOUTH anchoring aligns controls of different heights on their bottom edges.
        gbc.anchor = GridBagConstraints.SOUTH;
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.insets.left = 0;
        gbc.insets.top = 0;

        gbc.gridx =  0;
        gbc.insets.right = 2+1;
        gbc.insets.bottom = 5+2;
        gbl.setConstraints(m_speedLabel, gbc);
        m_third.add(m_speedLabel);

        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.insets.right = 0;
        gbc.insets.bottom = 5+2;
        gbl.setConstraints(m_btnSlow, gbc);
        m_third.add(m_btnSlow);

        // RELATIVE marks the gauge as next-to-last, and REMAINDER on the fast button closes the
        // row.
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        gbc.insets.right = 0;
        gbc.insets.bottom = 5+2;
        gbl.setConstraints(m_speedIcon, gbc);
        m_third.add(m_speedIcon);

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets.right = 0;
        gbc.insets.bottom = 5+2;
        gbl.setConstraints(m_btnFast, gbc);
        m_third.add(m_btnFast);
    }
    private void createSecondLine()
    {
        m_second = new Panel();
        GridBagLayout gbl = new GridBagLayout();
        m_second.setLayout( gbl );
        m_second.setBackground( s_bkColor);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.SOUTH;
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.insets.left = 0;
        // Without a title there is no first line, so this row gets a 2-pixel top gap instead.
        gbc.insets.top = (null==m_title?3-1:0);

        gbc.gridx  = 0;
        gbc.insets.right = 5+3;
        gbc.insets.bottom = 5+2;
        gbl.setConstraints(m_autoLabel, gbc);
        m_second.add(m_autoLabel);

        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.insets.right = 0+3;
        gbc.insets.bottom = 5+2;
        gbl.setConstraints(m_autoButton, gbc);
        m_second.add(m_autoButton);

        gbc.insets.right = 0+2;
        gbc.insets.bottom = 5+2;
        gbl.setConstraints(m_prevButton, gbc);
        m_second.add(m_prevButton);

        gbc.insets.right = 0+5;
        gbc.insets.bottom = 5+2;
        gbl.setConstraints(m_nextButton, gbc);
        m_second.add(m_nextButton);

        // With a repeat button, the row ends with the indicator (width 1), the position label
        // (next-to-last) and the repeat button (last). Without it, the indicator is next-to-last
        // and the position label is last.
        gbc.gridwidth = (null!=m_repeatButton
                         ? 1
                         : GridBagConstraints.RELATIVE );
        gbc.insets.right = 0;
        gbc.insets.bottom = 1;
        gbl.setConstraints(m_indicator, gbc);
        m_second.add(m_indicator);

        gbc.gridwidth = (null!=m_repeatButton
                         ? GridBagConstraints.RELATIVE
                         : GridBagConstraints.REMAINDER );
        gbc.insets.right = 0+6;
        // The position label sits higher than its neighbours, with 10 pixels below it against 7
        // for the buttons and 1 for the indicator.
        gbc.insets.bottom = 5+5;
        gbl.setConstraints(m_posLabel, gbc);
        m_second.add(m_posLabel);

        if (null!=m_repeatButton) {
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.insets.right = 0+16+8;
            gbc.insets.bottom = 5+2;
            gbl.setConstraints(m_repeatButton, gbc);
            m_second.add(m_repeatButton);
        }
    }

    private void createFirstLine()
    {
        // Builds a first line only when a title exists; otherwise m_first stays null and the
        // layout leaves out its North slot.
        if (null!=m_title) {
            m_first = new Panel();
            GridBagLayout gbl = new GridBagLayout();
            m_first.setLayout( gbl );
            m_first.setBackground( s_bkColor);
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.anchor = GridBagConstraints.CENTER;
            gbc.fill = GridBagConstraints.NONE;
            gbc.gridheight = 1;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.insets.left = 0+6;
            gbc.insets.top = 0+2;
            gbc.insets.right = 0+6;
            gbc.insets.bottom = 0+2;
            // A weightx of 1 lets the cell take any spare width, and CENTER keeps the title in the
            // middle of it.
            gbc.weightx = 1.0;
            gbc.weighty = 0.0;
            gbl.setConstraints(m_title, gbc);
            m_first.add(m_title);
        }
    }
    /**
     * スライドショー開始
     */
    private void startSlide()
    {
        // Passes the viewer a string flag, whereas notifyAutoChecked switches the FrameManager
        // directly.
        m_parent.setAutoPlay("Yes");
    }
    /**
     * スライドショー停止
     */
    private void stopSlide()
    {
        m_parent.setAutoPlay("No");
    }

    /*--------------------------------------------------------------
     * AccessorTools
     *--------------------------------------------------------------*/
    public void setTitle(String filename)
    {
        // Does nothing in minimal mode, where no title label exists.
        if (null!=m_title) {
            m_title.setText(filename);
        }
    }
    final void moreSlow()
    {
        changeInterval(-1);
    }
    final void moreFast()
    {
        changeInterval(+1);
    }
    /**
     * Snaps the current interval to a table entry, steps by diff, and ignores a step past either
     * end. For example, an interval of 2500 snaps to index 8 (2000); moreFast then sets 1000 and
     * moreSlow sets 3000.
     */
    private void changeInterval(int diff)
    {
        FrameManager fm = m_parent.getFrameManager();
        int index = getNearestSpeed(fm.getInterval()) + diff;
        if ( 0<=index
             && index<s_intervals.length ) {
            fm.setInterval(s_intervals[index]);
        }
    }
    /**
     * Scans from the second-fastest entry toward the slowest and returns the index after the first
     * entry greater than interval, which is the largest entry not above it. For 2500, the entries
     * 1000 and 2000 are not greater but 3000 at index 7 is, so 8 is returned. Values below 1000
     * give 10 and values of 60000 or more give 0, so the result lies in 0..10.
     */
    private int getNearestSpeed(int interval)
    {
        for (int i = s_intervals.length - 2; i >= 0; i--) {
            if (interval < s_intervals[i]) {
                return i + 1;
            }
        }
        return 0;
    }


    /*--------------------------------------------------------------
     * Event management
     *--------------------------------------------------------------*/
    /* 各ボタンの動作エフェクト */
    void notifyPrevChecked()
    {
        /* 前へコマンド */
        FrameManager fm = m_parent.getFrameManager();
        // Does nothing when the viewer has no FrameManager; every notify method has the same
        // guard.
        if (null != fm) {
            fm.prev();
        }
    }
    void notifyNextChecked()
    {
        /* 次へコマンド */
        FrameManager fm = m_parent.getFrameManager();
        if (null != fm) {
            fm.next();
        }
    }
    void notifyRepeatChecked()
    {
        /* 繰り返し再生ボタン */
        FrameManager fm = m_parent.getFrameManager();
        if (null != fm) {
            // Toggles from the manager's own state, not from the button, so a click always flips
            // the current setting whatever the button shows.
            if (fm.isRepeat()) {
                fm.setRepeat(false);
            } else {
                fm.setRepeat(true);
            }
        }
    }
    void notifyAutoChecked()
    {
        /* 自動再生ボタン */
        FrameManager fm = m_parent.getFrameManager();
        if (null != fm) {
            if (fm.isAutoPlay()) {
                fm.setAutoPlay(false);
            } else {
                fm.setAutoPlay(true);
            }
        }
    }

    /**
     * Updates the controls from the current FrameManager state.
     */
    void attributeChanged()
    {
        FrameManager fm = m_parent.getFrameManager();
        // Leaves every control unchanged while no manager exists.
        if (null == fm) {
            return;
        }
        m_indicator.setValue(fm.getPos());
        m_indicator.setMinimum(fm.getMin());
        m_indicator.setMaximum(fm.getMax());
        m_indicator.setUnitIncrement(fm.getScrollUnit());
        m_indicator.setBlockIncrement(fm.getScrollBlock());
        // Shows the position together with the maximum.
        m_posLabel.setValue(fm.getPos(),fm.getMax());

        /* Set Speed */
        int speedPos = getNearestSpeed(fm.getInterval());
        if (speedPos < 0) {
            speedPos = 0;
        }
        if (speedPos >= s_intervals.length) {
            speedPos = s_intervals.length - 1;
        }
        // The gauge marks the snapped step, so an interval that falls between entries shows at the
        // entry at or below it.
        m_speedIcon.setPos(speedPos);
        m_speedIcon.repaint();
        boolean slowEnable = true;
        boolean fastEnable = true;
        // At the slowest step the slow button is disabled, and at the fastest step the fast button
        // is disabled.
        if (speedPos==0) {
            slowEnable = false;
        } else if (speedPos==s_intervals.length-1) {
            fastEnable = false;
        }
        m_btnSlow.setEnabled(slowEnable);
        m_btnFast.setEnabled(fastEnable);

        if (null!=m_repeatButton) {
        /* Set Repeat */
            if (!fm.isRepeat()) {
                // The hint names the action a click would take: it offers repeat while repeat is
                // off and no-repeat while it is on.
                m_repeatStatus.setMessage(msg_Repeat);
                m_repeatButton.setChecked(false);
            } else {
                m_repeatStatus.setMessage(msg_Norepeat);
                m_repeatButton.setChecked(true);
            }
        }

        if (fm.isAutoPlay()) {
            m_autoStatus.setMessage(msg_StopAutoPlay);
            m_autoButton.setChecked(true);
            // This guard keeps a single animation running when attributeChanged is called
            // repeatedly during auto-play.
            if (null==m_autoAnime) {
                /* Animation も開始 */
                m_autoAnime = new AutoAnimation(m_autoLabel,400);
                m_autoAnime.start();
            }
            // Blocks manual stepping during auto-play by disabling both step buttons and the
            // indicator.
            m_prevButton.setEnabled(false);
            m_nextButton.setEnabled(false);
            m_indicator.setEnabled(false);
        } else {
            m_autoStatus.setMessage(msg_StartAutoPlay);
            m_autoButton.setChecked(false);
            // The thread is interrupted only if it is still running, and the reference is dropped
            // either way so that the next auto-play starts a new one.
            if ( null!=m_autoAnime && m_autoAnime.isAlive() ) {
                m_autoAnime.interrupt();
            }
            m_autoAnime = null;
            m_prevButton.setEnabled(true);
            m_nextButton.setEnabled(true);
            m_indicator.setEnabled(true);
        }
    }

    void notifyAppletStarted()
    {
        /* 既に表示スレッドが動作していたら停止させる */
        if ( null!=m_delayedThread && m_delayedThread.isAlive() ) {
            // Interrupts any earlier display thread so that only one is running.
            m_delayedThread.interrupt();
        }
        /* 表示スレッドを開始する */
        FrameManager fm = m_parent.getFrameManager();
        if (null != fm) {
            // The manager's delay goes to the new thread. Without a manager no thread is created,
            // and indicator moves stay ignored.
            m_delayedThread =
                new DelayedShowThread(m_parent,fm.getDelayedTime());
            m_delayedThread.start();
        }
    }

    void notifyAppletStopped()
    {
        /* 既に表示スレッドが動作していたら停止させる */
        if ( null!=m_delayedThread && m_delayedThread.isAlive() ) {
            m_delayedThread.interrupt();
        }
        // Clearing the field makes adjustmentValueChanged drop later indicator events.
        m_delayedThread = null;
    }

    /*--------------------------------------------------------------
     * Event processing.
     *--------------------------------------------------------------*/
    public void adjustmentValueChanged(AdjustmentEvent e)
    {
        // Indicator events that arrive before notifyAppletStarted or after notifyAppletStopped are
        // dropped here.
        if ( null == m_delayedThread ) {
            return;
        }
        /* インジケータ操作での画面再表示 */
        m_delayedThread.showFrame(e.getValue());
    }

    /*--------------------------------------------------------------
     * drawing
     *--------------------------------------------------------------*/
    public void paint(Graphics g)
    {
        // Fills the grey area 2 pixels in from each edge, leaving a 2-pixel band of the panel's
        // lighter background as a frame. For example, a 400x60 panel gets a 396x56 fill at (2,2).
        // The children are painted afterwards so they sit on top.
        Dimension size = getSize();
        size.width -= 2+2;
        size.height -= 2+2;
        g.setColor(s_bkColor);
        g.fillRect(2, 2, size.width, size.height );
        super.paint(g);
    }

    /**
     * A container whose preferred width is fixed at construction, while its preferred height still
     * comes from its layout.
     */
    private static class HContainer extends Container
    {
        int m_width;
        HContainer(int width)
        {
            super();
            m_width = width;
        }

        public Dimension getPreferredSize()
        {
            Dimension result = super.getPreferredSize();
            result.width = m_width;
            return result;
        }
    }

    /**
     * A spacer that asks for a fixed width and no height; it overrides only its preferred size.
     */
    private static class HBlank extends Component
    {
        int m_blank;
        HBlank(int blank)
        {
            super();
            m_blank = blank;
        }
        public Dimension getPreferredSize()
        {
            return new Dimension(m_blank,0);
        }
    }
}
