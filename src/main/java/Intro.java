/*
 * A full-screen canvas that runs the game's front end as a state machine keyed on the string
 * Menupage: loading splash, intro, main menu, in-game submenu, help, about, local and global score
 * pages, level summaries, a level-loading bar and a country picker. Each paint draws the page
 * Menupage names and also advances timed state such as the loading counters, scroll offsets and
 * arrow flashes, so pages move on only as repaints arrive. keyPressed and keyReleased change
 * Menupage, the selection indices and the press flag that the next paint reads. run() loads the
 * shared images on a thread that the first loading frame starts, and the splash stays up until
 * that thread ends. Much of the state lives on the midlet and its game object, which this canvas
 * reads and writes, and it hands the display to the game or to other screens when a choice calls
 * for it.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Runnable is implemented so run() can load images on a separate thread while paint keeps showing
 * the splash.
 */
public class Intro extends Canvas implements Runnable

{
	

	/**
	 * Owner of the display, the game object, the logo and the score screens; every page reads or
	 * writes state through it.
	 */
	H2O_N240_320 midlet ;
	 
	/**
	 * Name of the page being shown, starting at "loading". Paint and both key handlers compare it
	 * with equals, so a name that matches no branch leaves only the white fill from the top of
	 * paint.
	 */
	String Menupage="loading" ;
	
	Random rnd;
	
	/**
	 * mitem is the selected entry of the main menu (0 to 6) or the submenu (0 to 3). count is
	 * shared: it paces the loading splash, the loading-game bar and the arrow flash. scrolly is a
	 * pixel offset of zero or less for the scrolling text pages, press is 0 when idle, 1 scrolling
	 * up or 2 scrolling down, and introcnt counts paints to drive blinking.
	 */
	int  mitem = 0, count = 0,scrolly,press = 0,introcnt = 0,W,H;
	
	/**
	 * Set by a left or right move; while set, paint draws that arrow pushed outward for a few
	 * frames.
	 */
	boolean lf_fg,rg_fg;
	
	Image arrup,arrdown;
	Image menu;
	/**
	 * Slots 0 to 9 hold /intro/a0.png to a9.png in the same order; paint picks slots by menu item
	 * and game state.
	 */
	Image []menuIcons=new Image[10];
	Image menupatch ;
	Image arr_rg_sel,arr_lf_sel, firstItemIcon;
	Image intro ;
	Thread loader;
	/**
	 * Indices here match the mitem branches in the key handlers, not the text, so reordering
	 * entries changes what FIRE does. Entries 0 and 2 are rewritten while running: 0 follows the
	 * game state and 2 flips between the two sound labels.
	 */
	String mmenu[] = {"Start Game", "Instruction",
							"Sound(on)", "Top Score", "Global Score", "About", "Exit"}; 
	/**
	 * Four entries for the in-game submenu; mitem 0 to 3 selects continue, new game, menu or exit
	 * in the key handlers.
	 */
	String submenu[] = {"Continue", "New Game", "Menu", "Exit"};
	
	 /**
	  * Twenty-six initials; index mci selects both the letter highlighted in the strip and the row
	  * of country listed under it.
	  */
	 String[] mcountry = {"a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z"};
	 
	 /**
	  * One row per initial, filled in the constructor; each row ends with "other", so no row is
	  * empty and ci 0 is always valid.
	  */
	 String[][] country;
	  
	 String countrystr;
	

	    /**
	     * Calls sleep(0) on the midlet's gt when the canvas is hidden; any exception, including
	     * one from a null field, is swallowed.
	     */
	    protected void hideNotify() {

	        try {

	            midlet.gt.sleep(0);

	        } catch ( Exception e ){

	        }

	    }

	    /**
	     * Calls start() on the midlet's gt when the canvas is shown again, again swallowing any
	     * exception.
	     */
	    protected void showNotify() {

	        try {

	            
	            midlet.gt.start();

	        } catch ( Exception e ){

	        }

	    }
	         
	 /**
	  * mci is the selected initial (0 to 25) and ci the selected row within country[mci]; LEFT and
	  * RIGHT reset ci to 0 so it never points past a shorter row.
	  */
	 int mci,ci;
	 
	  /**
	   * Intro music player, created on the first loading frame and stopped, closed and set to null
	   * on the first menu frame.
	   */
	  Player intros ;
		Image unsuccessimg;
		Image successimg;

		 /**
		  * Stores the owner and builds the fixed tables; no images are loaded here, they come from
		  * run(), which the loading page waits for.
		  */
		 Intro(H2O_N240_320 midlet)
	 {
	        this.midlet = midlet;
	        
	       // Screen size is fixed at 240 by 320; every layout offset below, such as the arrows at
	       // x 177 to 185, assumes it.
	       W = 240 ;
	       H = 320 ;
	      	       
	        rnd = new Random ();
	        
	          // Twenty-six rows in the order of mcountry, so rows 22 and 23, the initials w and x,
	          // hold only "other".
	          country = new String[][]{{"Algeria", "Argentina", "Armenia", "Australia", "Austria", "Azerbaijan",
		              "other"}, {"Bahrain", "Bangladesh", "Belgium", "Bolivia", "Bosnia", "Botswana", "Brazil", "Brunei",
		              "Bulgaria", "other"}, {"Cambodia", "Canada", "Chile", "China", "Colombia", "Croatia", "Cuba",
		              "Cyprus", "Czech Republic", "other"}, {"Denmark", "other"}, {"Ecuador", "Egypt", "Estonia",
		              "Ethiopia", "other"}, {"Finland", "France", "other"}, {"Germany", "Ghana", "Greece", "other"},
		              {"Hong Kong", "Hungary", "other"}, {"India", "Indonesia", "Iran", "Ireland", "Israel", "Italy",
		              "other"}, {"Jamaica", "Japan", "Jordan", "other"}, {"Kazakhstan", "Kenya", "Kuwait", "other"},
		              {"Latvia", "Lebanon", "Libya", "Lithuania", "other"},
		              {"Macao", "Macedonia", "Malaysia", "Mauritius", "Mexico", "Morocco", "other"},
		              {"Namibia", "Nepal", "Netherlands", "New Zealand", "Nigeria", "Norway", "other"},
		              {"Oman", "other"}, {"Pakistan", "Paraguay", "Peru", "Philippines", "Poland", "Portugal", "other"},
		              {"Qatar", "other"}, {"Romania", "Russia", "other"},
		              {"Saudi Arabia", "Serbia", "Singapore", "Slovakia", "Slovenia", "South Africa", "Spain", "Sri Lanka",
		              "Sweden", "Switzerland", "Syria", "other"}, {"Taiwan", "Tanzania", "Thailand", "Turkey", "other"},
		              {"Uganda", "Ukraine", "United Arab Emirates", "United Kingdom", "United States", "Uruguay", "other"},
		              {"Venezuela", "Vietnam", "other"}, {"other"}, {"other"}, {"Yemen", "other"}, {"Zambia", "Zimbabwe",
		              "other"}};

	      	            // Starting with the right arrow flag set makes the first menu frame run
	      	            // the flash reset: count is still 200 or more from the splash, so that
	      	            // frame sees count above 2 and sets it back to 0 with both flags cleared.
	      	            rg_fg=true;
	    }
	 
	 /**********************************************************************************************   
	   Multithreaded run() method 
	  **********************************************************************************************/
	 public void run()
	 {
		 
		 // Runs on its own thread, started from the first loading frame. One try covers every
		 // image, so a missing file leaves it and all later images null. The loading screen runs
		 // for 40 frames, and on until this has finished.
		 try {
			 arrup = Image.createImage("/arrup.png");
			 arrdown = Image.createImage("/arrdown.png");
	       
			 menupatch =  Image.createImage("/intro/menupatch.png");
			 
			 for ( int i = 0 ; i < 10;i++)
				 menuIcons[i] =  Image.createImage("/intro/a"+i+".png");
			
			 arr_rg_sel = Image.createImage("/intro/arr_rg_sel.png");
			 arr_lf_sel = Image.createImage("/intro/arr_lf_sel.png");
			 
	         intro=  Image.createImage("/intro/intro.png");
	         
	          unsuccessimg= Image.createImage("/ingame/unsuccessimg.png");
		        successimg= Image.createImage("/ingame/successimg.png"); 
		        
	    	}
	        
			 catch ( Exception e )
		       
		       {
		           
		          // Only prints; the thread then ends, which still lets the splash move on with
		          // whatever images were loaded.
		          System.out.println("Exception caught "+e); 
		           
		       }
	 }// run()
	 
	 /**********************************************************************************************
	 		draw intro 
	 **********************************************************************************************/
	 
	 public void paint(Graphics g) {
		 		 
	 	  // Clears to white first, which is all that shows for a page name no branch matches.
	 	  g.setColor(0xffffff);
	      g.fillRect(0, 0, W, H);
	      
	      // Frame counter for blinking: arrows shift on introcnt%4 and flash on %8, and "Press
	      // Fire/5" shows on the first four of every eight frames.
	      introcnt++;
	             	      	        
	      if ( Menupage.equals("loading") ) // loading screen 
	      {	   
	       
	      	 g.setColor(0,0,0);
	         g.fillRect(0, 0, W, H);
	    
	     	// midlet.logo must still be loaded here; the intro page sets it to null once the
	     	// splash is done.
	     	g.drawImage(midlet.logo, W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
	         
	         
	         // count is 0 only on the first loading frame, since each frame adds 5, so the loader
	         // thread and intro player are created once.
	         if ( count==0)
	        	 {
	        	 loader = new Thread( this );
	        	 loader.start();
	        	 }
	          
	         if ( count == 0 )
	        	 {
	        	
	        	 try {
					// Reads /intros.mid from the jar as MIDI; prefetch and realize ready it so the
					// intro page can start it at once. Failures leave intros null or unprepared
					// and only print.
					intros = Manager.createPlayer(this.getClass().getResourceAsStream("/intros.mid"), "audio/midi");
					intros.prefetch();
					intros.realize();
					 
				} catch (IOException e)
				{
					System.out.println("not created"+e);
				} catch (MediaException e) {
					System.out.println("not created"+e);
				}
				
					 catch (Exception e) {
						System.out.println("created"+e);
					}
				}
	        
	          // Steps of 5 up to 200 keep the logo on screen for 40 frames, and until the images
	          // are loaded, before the intro page.
	          count = count + 5 ;
	                   
	        
	         // Both conditions are needed: with count at 200 but run() still loading, the splash
	         // stays, and a run() that failed still ends the thread, so the page moves on.
	         if ( count >= 200 && !loader.isAlive() )
	        	 Menupage = "intro" ;
	         
	      } // loading screen 
	      
	      else if ( Menupage.equals("intro") )
	      {
	    	  // Drops the owner's logo reference once the splash is past; the loading page draws
	    	  // it, so Menupage must not go back to "loading".
	    	  midlet.logo = null;
	    	  
	      	
	      g.setColor(0,0,0);
	      g.fillRect(0, 0, W, H);
	      
	    	g.drawImage(intro,W/2,H/2,Graphics.HCENTER | Graphics.VCENTER);
	      
	    	// Called every frame while sound is on; start on a Player already started returns at
	    	// once, so the music is not restarted. If intros is null or unprepared the exception
	    	// is printed and the page still draws.
	    	if ( midlet.game.sound )
	    	{
	    		try
	    			{
	    			intros.start();
	    			}
	    		catch ( Exception e ){
	    			System.out.println("exception caught");
	    		}
	    	}
	      } // intro
	      
		      
	      else if ( Menupage.equals("submenu") ) {
	    	
	    		  
	    		  try {				
	    			  
						// The four game players are created together on the first loading_game
						// frame, so blast being non-null marks that they exist; any stop failure
						// is caught and printed.
						if (midlet.game.blast != null)
						{
							midlet.game.blast.stop(); 
							midlet.game.bow.stop(); 
				 			midlet.game.giftsnd.stop();
				 			midlet.game.batsnd.stop();
				 				
						}
						
					} catch (Exception e) {
						System.out.println("Exception in sound submenu stop"+e);
					}
	    		
	    	   g.setColor(0xff0000);
	           g.fillRect(0, 0, W, H); 
	           

	    	   // Offset of the menu panel image; the other pages write the same position as 40+4,
	    	   // 80+4.
	    	   int px =40,py=80;

	                   
	            g.drawImage(intro, W / 2, H / 2, Graphics.HCENTER | Graphics.VCENTER);
	            
	            g.drawImage(menupatch, px+4, py+4, Graphics.TOP | Graphics.LEFT);
	     		
	     		
	           // The submenu maps its items to icons 7, 0, 8 and 6 for continue, new game, menu
	           // and exit; any other mitem draws no icon.
	           if(mitem == 0)
			   	    g.drawImage(menuIcons[7], W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
	     		else if(mitem == 1)
	     			   g.drawImage(menuIcons[0], W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
	     		else if(mitem == 2)
	     		       g.drawImage(menuIcons[8], W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
	     		
	     		else if(mitem == 3)
	     			   g.drawImage(menuIcons[6], W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);	           
	            
	     		// After a move, count rises once a frame and at 3 clears both flags and returns to
	     		// 0, so the pushed arrow shows for three frames.
	     		if(lf_fg || rg_fg)
	     		{
	     			count++;
	     			if(count > 2)
	     			{
	     				count = 0;
	     				lf_fg = false;
	     				rg_fg = false;
	     			}
	     		}
	     		
	     		// Idle arrows shift one pixel every two frames (x 18 then 17 on the left, 177 then
	     		// 178 on the right); a flagged arrow jumps out to x 10 or 185.
	     		if(!lf_fg)
	     		{
	     			if(introcnt%4 <2)
	     			   g.drawImage(arr_lf_sel,18,H/2-18,Graphics.LEFT | Graphics.TOP);
	     			else
	     				g.drawImage(arr_lf_sel,17,H/2-18,Graphics.LEFT | Graphics.TOP);
	     		}	 
	     		else if(lf_fg)
	     		      g.drawImage(arr_lf_sel,10,H/2-18,Graphics.LEFT | Graphics.TOP);
	     		if(!rg_fg)
	     		{
	     			if(introcnt%4 <2)
	     			   g.drawImage(arr_rg_sel,177,H/2-18,Graphics.LEFT | Graphics.TOP);
	     			else
	     				g.drawImage(arr_rg_sel,178,H/2-18,Graphics.LEFT | Graphics.TOP);
	     		}	 
	     		else if(rg_fg)
	     		      g.drawImage(arr_rg_sel,185,H/2-18,Graphics.LEFT | Graphics.TOP);
		   }
		      
		      
			else if ( Menupage.equals("menu"))
			{	
				
				try {
					
					
					  // Stops and releases the intro music on the first menu frame; setting intros
					  // to null makes later frames skip this.
					  if ( intros !=null)
				      {
				    	  intros.stop();
				    	  intros.close();
				    	  intros = null;
				      }
					  
					// Game sounds are stopped on every menu frame once created, so returning from
					// play silences them.
					if (midlet.game.blast != null)
					{
						midlet.game.blast.stop(); 
						midlet.game.bow.stop(); 
			 			midlet.game.giftsnd.stop();
			 			midlet.game.batsnd.stop();
			 				
					}
					
				} catch (Exception e) {
					System.out.println("Exception in sound menu stop"+e);
				}
				
		    	   g.setColor(0xff0000);
		           g.fillRect(0, 0, W, H);
		           
		          
		            g.drawImage(intro, W / 2, H / 2, Graphics.HCENTER | Graphics.VCENTER);
		            
		            g.drawImage(menupatch, 40+4, 80+4, Graphics.TOP | Graphics.LEFT);
		    		// Rewrites the first label from game state: an unfinished game gives
		    		// "Continue", a finished one "Play Again"; before any game it keeps "Start
		    		// Game".
		    		if(midlet.game.gameentered == 1 &&midlet.game.gameend == 0){
		    			mmenu[0] = "Continue";
		    			firstItemIcon = menuIcons[7]; //draw Continue
		    		}
		    		else if(midlet.game.gameentered == 1 && midlet.game.gameend == 1){
		    			mmenu[0] = "Play Again";	
		    			firstItemIcon = menuIcons[0]; //draw StartGame
		    		}
		               
		           // Icon for the selected item: item 0 shows slot 7 for an unfinished game and
		           // slot 0 otherwise, item 2 shows slot 2 with sound off and slot 9 with it on,
		           // and items 1 and 3 to 6 use the slot of the same number.
		           if(mitem == 0)
		  		    {
		  			 if(midlet.game.gameentered == 1 &&midlet.game.gameend == 0)
		  		    	  g.drawImage(menuIcons[7], W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
		  			 else if(midlet.game.gameentered == 1 && midlet.game.gameend == 1)
		  		    	  g.drawImage(menuIcons[0], W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
		  			 else
		  				 g.drawImage(menuIcons[0], W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
		  			 }
		  		     
		  		    
		  		    else if(mitem == 2)
		  			{
		  		    	if(!midlet.game.sound)
		  		    		g.drawImage(menuIcons[2], W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
		  			    else if(midlet.game.sound)
		  			    	g.drawImage(menuIcons[9], W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
		  			}
		  			else
		  			    g.drawImage(menuIcons[mitem], W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
		            
		     		
		     		// Same three-frame arrow flash as the submenu.
		     		if(lf_fg || rg_fg)
		     		{
		     			count++;
		     			if(count > 2)
		     			{
		     				count = 0;
		     				lf_fg = false;
		     				rg_fg = false;
		     			}
		     		}
		     		
		     		if(!lf_fg)
		     		{
		     			if(introcnt%4 <2)
		     			   g.drawImage(arr_lf_sel,18,H/2-18,Graphics.LEFT | Graphics.TOP);
		     			else
		     				g.drawImage(arr_lf_sel,17,H/2-18,Graphics.LEFT | Graphics.TOP);
		     		}	 
		     		else if(lf_fg)
		     		      g.drawImage(arr_lf_sel,10,H/2-18,Graphics.LEFT | Graphics.TOP);
		     		if(!rg_fg)
		     		{
		     			if(introcnt%4 <2)
		     			   g.drawImage(arr_rg_sel,177,H/2-18,Graphics.LEFT | Graphics.TOP);
		     			else
		     				g.drawImage(arr_rg_sel,178,H/2-18,Graphics.LEFT | Graphics.TOP);
		     		}	 
		     		else if(rg_fg)
		     		      g.drawImage(arr_rg_sel,185,H/2-18,Graphics.LEFT | Graphics.TOP);
			   }
			else if ( Menupage.equals("instruction") ) 
			{			
				g.setColor(0xff0000);
		        g.fillRect(0, 0, W, H);
		 		
				// Text layout for the help page: lines start at y 120, 15 pixels apart, centred on
				// x 120.
				int textX = W / 2;
				int startY = 120;
				int lineGap = 15;
				
				g.drawImage(intro, W / 2, H / 2, Graphics.HCENTER | Graphics.VCENTER);
		        
		        g.drawImage(menupatch, 40+4, 80+4, Graphics.TOP | Graphics.LEFT);
		        			
				midlet.game.fp.drawString(g, "HELP", W/2,  80+13, 0, false,midlet.game.fp.MenuFont);
													 				
				for ( int j = 0 ; j < instruction.length ;j++)
				{
					if(startY + j*lineGap + scrolly < H-130 && startY + j*lineGap + scrolly > startY-10)
					MyFont.drawHelpString(g, instruction[j] ,
							textX,startY + j*lineGap + scrolly + 5,20,MyFont.HelpFont1);
				}
				
				 g.setClip(0, 0, W, H);
				 
				 // While a scroll key is held, each frame moves the text 5 pixels. Up stops at
				 // scrolly 0; down stops when the end reaches 190: 23 lines give 120 + 345 = 465,
				 // so scrolling ends at scrolly -275 after 55 frames.
				 if(startY + instruction.length * lineGap > H-130)	 
				 {		 
					 if(press == 1)
					 {
						if(scrolly < 0)
				     	   scrolly +=5;
				     }
				   else if(press == 2)
					{
						if(startY + instruction.length * lineGap + scrolly > H-130)	 
					       scrolly -=5;
					} 
				 }
					 
			   // The up arrow shows once scrolled down and the down arrow while text remains
			   // below; each is hidden on one frame in eight to blink.
			   if(startY + instruction.length * lineGap > H-130)
			    {
				    if(scrolly < 0)
				    {
				    if( introcnt % 8 !=0) 
				    g.drawImage(arrup,W/2,startY-12,Graphics.TOP | Graphics.HCENTER);
				    }
				
				 if(startY + instruction.length * lineGap + scrolly > H-130)
				    {
				    if( introcnt % 8 !=0)
					g.drawImage(arrdown,W/2,H-110,Graphics.BOTTOM |Graphics.HCENTER);
				    }
			     }
			    
			    // Black box in the bottom right corner behind the Back label; the key handlers
			    // take pound or the right soft key for it.
			    g.setColor(0X00);
			    g.fillRect(W-37, H-13, 50, 13);
			    
			    MyFont.drawHelpString(g, "Back" ,
							W-20,H-10,20,MyFont.HelpFont1);
				
				g.setClip(0, 0, W, H);
								
			}
		    else if ( Menupage.equals("topscore") ) 
		    {	
		    	
		    	g.setColor(0xff0000);
		        g.fillRect(0, 0, W, H);
		        
		        g.drawImage(intro, W / 2, H / 2, Graphics.HCENTER | Graphics.VCENTER);
		      
		       g.drawImage(menupatch, 40+4, 80+4, Graphics.TOP | Graphics.LEFT);
		    			
				int startY = 127;
				int lineGap = 16;
		    	
				midlet.game.fp.drawString(g, "Top Score", W/2,  80+20, 0, false,midlet.game.fp.MenuFont);
					
				// Refills RMS.names and RMS.scores on every frame before drawing them.
				RMS.readscore(RMS.names,RMS.scores);
				 
		        // Draws one row fewer than the score array holds, each 16 pixels below the last
		        // from y 127, names at x 90 and scores at x 150.
		        for ( int j = 0 ; j < RMS.scores.length-1 ;j++)
				{
					  MyFont.drawHelpString(g,""+ RMS.names[j],  90,j*lineGap + startY,20,MyFont.HelpFont1);
					  MyFont.drawHelpString(g,""+RMS.scores[j],150,j*lineGap + startY,20,MyFont.HelpFont1);
					  g.setClip(0, 0, W, H);
					   
				}
		        			
			    g.setColor(0X00);
			    g.fillRect(W-37, H-13, 50, 13);
			    
			    MyFont.drawHelpString(g, "Back" ,
							W-20,H-10,20,MyFont.HelpFont1);
				
				g.setClip(0, 0, W, H);
		    } 
		    else if(Menupage.equals("wannacompete"))
			{			
		    	
		    	g.setColor(0xff0000);
		        g.fillRect(0, 0, W, H);	 		
				
		        // Same scrolling scheme as the help page, but starting at y 110 and clipped at 200
		        // (H-120). The 8 submit lines end at 230, so down scrolling stops at scrolly -30.
		        int textX = W / 2;
				int startY = 110;
				int lineGap = 15;
				
		    	g.drawImage(intro, W / 2, H / 2, Graphics.HCENTER | Graphics.VCENTER);
		    	
		    	g.drawImage(menupatch, 40+4, 80+4, Graphics.TOP | Graphics.LEFT);
		    	
		    	for ( int j = 0 ; j < submit.length ;j++)
				{
					if(startY + j*lineGap + scrolly < H-120 && startY + j*lineGap + scrolly > startY-10)
					MyFont.drawHelpString(g, submit[j] ,
							textX,startY + j*lineGap + scrolly + 5,20,MyFont.HelpFont1);
				}
		    			    	
		    	 g.setClip(0, 0, W, H);
				 
				  if(startY + submit.length * lineGap > H-120)	 
					 {		 
					 if(press == 1)
					 {
						if(scrolly < 0)
				     	   scrolly +=5;
				     }
				   else if(press == 2)
					{
						if(startY + submit.length * lineGap + scrolly > H-120)	 
					       scrolly -=5;
					} 
				 } 
					 
			   if(startY + submit.length * lineGap > H-120 )
			   {
			   if(scrolly < 0)
			    {
			     if(introcnt % 8 !=0)	 
			     g.drawImage(arrup,W/2,startY-12,Graphics.TOP | Graphics.HCENTER);
			    }
			     if(startY + submit.length * lineGap + scrolly > H-120)
			     {
			     if(introcnt % 8 !=0)	 
				 g.drawImage(arrdown,W/2,H-100,Graphics.BOTTOM | Graphics.HCENTER);
			    }
			   }
			    
			    // Yes sits bottom left and No bottom right; the star or left soft key opens the
			    // global submit screen and pound or the right soft key goes back to the menu.
			    g.setColor(0X00);
			    g.fillRect(W-20, H-13, 30, 13);
			    g.fillRect(0, H-13, 35, 13);
			    
			    MyFont.drawHelpString(g, "Yes" ,
						5,H-10,0,MyFont.HelpFont1); 
			    MyFont.drawHelpString(g, "No" ,
						W-18,H-10,0,MyFont.HelpFont1);
				
				g.setClip(0, 0, W, H);
								
			}
		    
		    else if ( Menupage.equals("HOF") ) 
			{			
				g.setColor(0xff0000);
		        g.fillRect(0, 0, W, H);
		 		
				// The six global lines end at 120 + 90 = 210, past the 190 limit, so this page
				// scrolls down by 20 pixels, four frames of 5.
				int textX = W / 2;
				int startY = 120;
				int lineGap = 15;
				
				 g.drawImage(intro, W / 2, H / 2, Graphics.HCENTER | Graphics.VCENTER);
			      
				 g.drawImage(menupatch, 40+4, 80+4, Graphics.TOP | Graphics.LEFT);
			    			
					midlet.game.fp.drawString(g, "GlobalScore", W/2,  80+13, 0, false,midlet.game.fp.MenuFont);		 				
					
				for ( int j = 0 ; j < global.length ;j++)
				{
					if(startY + j*lineGap + scrolly < H-130 && startY + j*lineGap + scrolly > startY-10)
					MyFont.drawHelpString(g, global[j] ,
							textX,startY + j*lineGap + scrolly + 5,20,MyFont.HelpFont1);
				}
				
				 g.setClip(0, 0, W, H);
				 
				 if(startY + global.length * lineGap > H-130)	 
				 {		 
					 if(press == 1)
					 {
					if(scrolly < 0)
				     	   scrolly +=5;
				     }
					 else if(press == 2)
					 {
						if(startY + global.length * lineGap + scrolly > H-130)	 
					       scrolly -=5;
					 }
				 } 
					 
			   if(startY + global.length * lineGap > H-130)
			   {		 
			   if(scrolly < 0)
			    {
				if( introcnt % 8 !=0) 
			     g.drawImage(arrup,W/2,startY-12,Graphics.TOP | Graphics.HCENTER);
			    }
			     if(startY + global.length * lineGap + scrolly > H-130)
			     {
			    	 if( introcnt % 8 !=0)
				 g.drawImage(arrdown,W/2,H-110,Graphics.BOTTOM | Graphics.HCENTER);
			     }
			   }
			    
			    // Continue at bottom left opens the global score fetch screen via star or the left
			    // soft key; Back at bottom right returns to the menu.
			    g.setColor(0X00);
			    g.fillRect(W-37, H-13, 50, 13);
			    g.fillRect(0, H-13, 60, 13);
			    
			    MyFont.drawHelpString(g, "Continue" ,
						5,H-10,0,MyFont.HelpFont1); 
			    MyFont.drawHelpString(g, "Back" ,
							W-20,H-10,20,MyFont.HelpFont1);
				
				g.setClip(0, 0, W, H);
								
			}
			
			else if ( Menupage.equals("about"))
			{		      		
		        g.setColor(0xff0000);
		        g.fillRect(0, 0, W, H);		    	
		    	
		    	// The fourteen about lines, blank entries included, end at 330, so down scrolling
		    	// stops at scrolly -140.
		    	int textX = W / 2;
				int startY = 120;
				int lineGap = 15;
				
			    g.drawImage(intro, W / 2, H / 2, Graphics.HCENTER | Graphics.VCENTER);
			    
				g.drawImage(menupatch, 40+4, 80+4, Graphics.TOP | Graphics.LEFT);
			    			
					midlet.game.fp.drawString(g, "About", W/2,  80+13, 0, false,midlet.game.fp.MenuFont);			 											
			   
				for ( int j = 0 ; j < about.length ;j++)
				{
					if(startY + j*lineGap + scrolly < H-130 && startY + j*lineGap + scrolly > startY-10)
					MyFont.drawHelpString(g, about[j]	,
							textX,startY + j*lineGap + scrolly + 5,20,MyFont.HelpFont1);
				}
				
				g.setClip(0, 0, W, H);
				 
				 if(startY + about.length * lineGap > H-130)	 
				 {		 
					 if(press == 1)
					 {
				      if(scrolly < 0)
				     	   scrolly +=5;
					 }
				     else if(press == 2)
					 {
				      if(startY + about.length * lineGap + scrolly > H-130)	 
				    	   scrolly -=5;
					 }
				 }
					 
			    if(startY + about.length * lineGap > H-130)
			    {
				 if(scrolly < 0)
				  {
				  if( introcnt % 8 !=0)
				  g.drawImage(arrup,W/2,startY-12,Graphics.TOP | Graphics.HCENTER);
				  }
			      if(startY + about.length * lineGap + scrolly > H-130)
			      {
			    	  if( introcnt % 8 !=0)
			    	g.drawImage(arrdown,W/2,H-110,Graphics.BOTTOM |Graphics.HCENTER);
			      }
			    }
			    
			    g.setColor(0X00);
			    g.fillRect(W-37, H-13, 50, 13);
			    
			    MyFont.drawHelpString(g, "Back" ,
							W-20,H-10,20,MyFont.HelpFont1);
				
				g.setClip(0, 0, W, H);
				
			}
			
			else if ( Menupage.equals("levelmenu") )
			{
					  
				  g.drawImage(intro, W / 2, H / 2, Graphics.HCENTER | Graphics.VCENTER);
			      
				  g.drawImage(menupatch, 40+4, 80+4, Graphics.TOP | Graphics.LEFT);
				  
				  // Counts frames shown on this page; FIRE or 5 moves on only once it is above 10,
				  // so at least 11 frames pass before the level can start.
				  midlet.game.pausecnt++;
				  
					// Level 1 shows only the target; later levels show the finished level's score,
					// bonus and their sum with the next target.
					if(midlet.game.level == 1)
					{
						
						 MyFont.drawHelpString(g, "Level Target",
										W/2,140,20,MyFont.HelpFont3);
								 
							 MyFont.drawHelpString(g, midlet.game.target+"",
										W/2,160,20,MyFont.HelpFont3);
							
							 if (introcnt%8 < 4 )
				    			  MyFont.drawHelpString(g, "Press Fire/5",
										W/2+5,205,20,MyFont.HelpFont3);
				        
							 g.setClip(0,0,W,H);
				       
					}
					else
					{
						g.drawImage(successimg,W/2,5,Graphics.HCENTER | Graphics.TOP);
						
						MyFont.drawHelpString(g, "Level Score ",
								W/2-50,110,0,MyFont.HelpFont3);
						
						MyFont.drawHelpString(g, midlet.game.t_score +"",
								W/2+35,110,0,MyFont.HelpFont3);
						
						MyFont.drawHelpString(g, "Bonus ",
								W/2-50,125,0,MyFont.HelpFont3);
						
						MyFont.drawHelpString(g, midlet.game.bonus +"",
								W/2+35,125,0,MyFont.HelpFont3);
						
						MyFont.drawHelpString(g, "Total ",
								W/2-50,140,0,MyFont.HelpFont3);
						
						MyFont.drawHelpString(g, (midlet.game.t_score +midlet.game.bonus ) +"",
								W/2+35,140,0,MyFont.HelpFont3);
						
						MyFont.drawHelpString(g, "Proceed to Next Level",
								W/2,170,20,MyFont.HelpFont3);
					
						 MyFont.drawHelpString(g, " Target  " + midlet.game.target,
									W/2,185,20,MyFont.HelpFont3);
						
						 if (introcnt%8 < 4 )
			    		       MyFont.drawHelpString(g, "Press Fire/5",
										W/2+5,205,20,MyFont.HelpFont3);
			           
						 g.setClip(0,0,W,H);
						 
						 // gmoverflg makes the level sound start on one frame only; while it stays
						 // true, later frames skip the start.
						 if(midlet.game.sound && !midlet.game.gmoverflg )
						  {
							midlet.game.gmoverflg = true;
						    try{
							midlet.game.levelsnd.start();
						   	}
						   catch ( Exception e ){
							  System.out.println("exception caught");}
						
						  }
					}
					  
			} // if levelmenu        
			
			else if ( Menupage.equals("loading_game") )
			   {
				
				g.drawImage(intro, W / 2, H / 2, Graphics.HCENTER | Graphics.VCENTER);
			      
				g.drawImage(menupatch, 44, 84, Graphics.TOP | Graphics.LEFT);			
		    	
			     // count is 0 only on the first frame here (FIRE on the level page sets it), so
			     // the sounds and level images load once per level.
			     if ( count == 0 )
			     {
			    	 try
			    	 {
			    		 
			    		 // Creates the four in-game players from jar resources; one failure skips
			    		 // the rest of this block, leaving later players null or unprepared, and
			    		 // is only printed.
			    		 midlet.game.blast = Manager.createPlayer(this.getClass().getResourceAsStream("/blast.wav"), "audio/x-wav");
			    		 
			    		 midlet.game.batsnd = Manager.createPlayer(this.getClass().getResourceAsStream("/batsnd.mid"), "audio/midi");
			    		 
			    		 midlet.game.bow = Manager.createPlayer(this.getClass().getResourceAsStream("/bow.wav"), "audio/x-wav");
			    		 
			    		 midlet.game.giftsnd = Manager.createPlayer(this.getClass().getResourceAsStream("/giftsnd.mid"), "audio/midi");
			    		 
			    		 
			    		 midlet.game.blast.prefetch();		   	       
			    	     midlet.game.blast.realize();
			    	     
			    	     midlet.game.bow.prefetch();		   	       
			    	     midlet.game.bow.realize();
			    	     
			    	     midlet.game.giftsnd.prefetch();		   	       
			    	     midlet.game.giftsnd.realize();
			    	     
			    	     midlet.game.batsnd.prefetch();		   	       
			    	     midlet.game.batsnd.realize();
			    	    
			    	 }
			    	 catch (Exception e) {
							System.out.println("created"+e);
					}
			    	 try
					 {
			    		// Rain images are cleared on every level and reloaded below only for even
			    		// levels; the background is cleared and reloaded each level too.
			    		for ( int i = 0 ; i< 3 ; i++)
			    		{
			    		   midlet.game.rain[i] = null;
			    		}
			    		
			    		midlet.game.bground = null;
			    			    	 
			    		// The background cycles over five files: levels 1 and 6 use bground0,
			    		// level 7 uses bground1.
			    		if ( midlet.game.bground == null )
			    		         midlet.game.bground = Image.createImage("/ingame/bground"+(((midlet.game.level -1)%5))+".png");
			    	  
			    		
						// Even levels such as 2 and 4 get rain0 to rain2; odd levels keep the rain
						// slots null.
						if ( midlet.game.level % 2 == 0)
						{
							 for ( int i = 0 ; i< 3 ; i++)
					    	  {
					    		  if (midlet.game.rain[i] == null)
					    			  midlet.game.rain[i] =  Image.createImage("/rain"+i+".png"); 
					    	  }
					    }
					}
					
					catch ( Exception e )
					 {
				    System.out.println("Exception in Image "+e);	
				     }	
			    }// count == 0
			     
			     // Each frame adds 2, and the bar drawn at x 60 is count pixels wide, so it grows
			     // by 2 pixels a frame.
			     count = count +2;
					
				 MyFont.drawHelpString(g, "Loading..",  60,H/2-15, 0, MyFont.HelpFont3);
						
			     g.setClip(0, 0, W, H);
			    
			    g.setColor(0,0,0);
			    g.fillRect(60, H/2, count, 2);
			    
			    // At count 130, 65 frames after the first, the display goes to the game, game.gc
			    // gets that final count and flag is set true; count is reset to 0 for its next
			    // use.
			    if ( count >= 130 )
			    {
			        midlet.display.setCurrent(midlet.game);
			        midlet.game.gc = count ;
			        count = 0 ;
			        midlet.game.flag = true;
			    }
			} // loading_game
		    
		    else if ( Menupage.equals("gamesuccess") ) 
		    {
		    	
		    	g.drawImage(intro, W / 2, H / 2, Graphics.HCENTER | Graphics.VCENTER);
		      
		    	g.drawImage(menupatch, 40+4, 80+4, Graphics.TOP | Graphics.LEFT);
		    	
		    	// Draws the success text only; FIRE or 5 here calls End() on the game.
		    	Fontclass.drawMenuString(g, "Game Successfull ",
       				 W / 2, (H/2) - 10, Graphics.TOP | Graphics.LEFT,
                       0,Fontclass.MenuFont1);
 	          
   	          g.setClip(0, 0, W, H);
		    }
		    else if ( Menupage.equals("gameover") ) 
		    {
		    	g.drawImage(intro, W / 2, H / 2, Graphics.HCENTER | Graphics.VCENTER);
			      
		    	g.drawImage(menupatch, 40+4, 80+4, Graphics.TOP | Graphics.LEFT);

			  		
			// Same summary as the later-level pages, drawn under the unsuccess banner and 20
			// pixels lower.
			g.drawImage(unsuccessimg,W/2,5,Graphics.HCENTER | Graphics.TOP);

					
			MyFont.drawHelpString(g, "Level Score ",
					W/2-50,130,0,MyFont.HelpFont3);
			
			MyFont.drawHelpString(g, midlet.game.t_score +"",
					W/2+35,130,0,MyFont.HelpFont3);
			
			MyFont.drawHelpString(g, "Bonus ",
					W/2-50,145,0,MyFont.HelpFont3);
			
			MyFont.drawHelpString(g, midlet.game.bonus +"",
					W/2+35,145,0,MyFont.HelpFont3);
			
			MyFont.drawHelpString(g, "Total ",
					W/2-50,160,0,MyFont.HelpFont3);
			
			MyFont.drawHelpString(g, (midlet.game.t_score +midlet.game.bonus ) +"",
					W/2+35,160,0,MyFont.HelpFont3);
			
		 
			
			  if (introcnt%8 < 4 )
	    			  MyFont.drawHelpString(g, "Press Fire/5",
								W/2+5,205,20,MyFont.HelpFont3);
	           		    
	 
			  g.setClip(0,0,W,H);
			  
			  // Same one-shot guard as on the level page: the level sound starts once while
			  // gmoverflg stays true.
			  if(midlet.game.sound && !midlet.game.gmoverflg )
			  {
				midlet.game.gmoverflg = true;
			    try{
				midlet.game.levelsnd.start();
			   	}
			   catch ( Exception e ){
				  System.out.println("exception caught");}
			
			  }
		    	
		       
		    }
		  else if ( Menupage.equals("setcountry") ) 
		  {  
			  g.setColor(0xffffff);
		      g.fillRect(0, 0,  W , H);
		      
		      // A grey panel inside a 2 pixel white border.
		      g.setColor(100,100,100);
		      g.fillRect(2, 2,  W - 4 , H - 4);
		    
		      Fontclass.drawMenuString(g, "select your country", W / 2, 30, Graphics.TOP | Graphics.LEFT, 0, Fontclass.MenuFont1);
		      
		      Fontclass.drawMenuString(g, "{", 10, 30, Graphics.TOP | Graphics.LEFT, 0, Fontclass.MenuFont2);
			  Fontclass.drawMenuString(g, "}",  W-9,30, Graphics.TOP | Graphics.LEFT, 0, Fontclass.MenuFont2);
			   	
			  int xo =15;
			  int yo =50;
			  // The strip shows 15 of the 26 initials, 15 pixels apart from x 18. Up to mci 14 it
			  // shows a to o with mci highlighted; past that it slides so the selected one is
			  // last, e.g. mci 20 shows indices 6 to 20 with 20 at position 14.
			  for  ( int i = 0; i< 15; i++)
			     {
			            if ( mci < 15)
			             {
				     	if ( i == mci)
						Fontclass.drawMenuString(g,mcountry[i], 18+i*xo, yo,Graphics.TOP | Graphics.LEFT, 0,Fontclass.MenuFont1);
						else
						Fontclass.drawMenuString(g,mcountry[i], 18+i*xo, yo,Graphics.TOP | Graphics.LEFT, 0,Fontclass.MenuFont2);
			             }
			            else
			            {
			            if ( i == 14 )
							Fontclass.drawMenuString(g,mcountry[i+(mci-14)], 18+i*xo, yo,Graphics.TOP | Graphics.LEFT, 0,Fontclass.MenuFont1);
							else
							Fontclass.drawMenuString(g,mcountry[i+(mci-14)], 18+i*xo, yo,Graphics.TOP | Graphics.LEFT, 0,Fontclass.MenuFont2);
			            }
		          
			      }
			     
			      xo =16;
			      yo =70;
			    
			      // Lists the countries of the selected initial down the right half, 16 pixels
			      // apart from y 70, highlighting row ci.
			      for ( int i=0; i < country[mci].length ; i++){
			    	  if ( i == ci )
			    	      Fontclass.drawMenuString(g,country[mci][i],W/2, yo+i*xo,Graphics.TOP | Graphics.LEFT, 0, Fontclass.MenuFont1);
			    	  else
						  Fontclass.drawMenuString(g,country[mci][i], W/2, yo+i*xo,Graphics.TOP | Graphics.LEFT, 0,Fontclass.MenuFont2);
						 
					  }
			      
			    
		    }
	    
	} // paint()
	 
	 /**********************************************************************************************
			
			interface  method    
			
     **********************************************************************************************/
	 
	  public void keyPressed(int keyCode) {
		  
		  // Only keys whose action is none of UP, DOWN, LEFT, RIGHT and FIRE reach the key code
		  // switch under default.
		  int action = getGameAction(keyCode);
		  
		  switch ( action )
		  {
		  
		  case UP:
			  if ( Menupage.equals("setcountry") )
			  {
				  
				  // Moves the country highlight up, wrapping from row 0 to the last row, "other".
				  ci = (ci <= 0) ? country[mci].length-1 : ci - 1;
				  
			  }
			  
			  // press 1 makes paint scroll up by 5 each frame until keyReleased sets it back to 0.
			  if ( Menupage.equals("instruction") || Menupage.equals("about") || Menupage.equals("setcountry") || Menupage.equals("wannacompete") || Menupage.equals("HOF"))
			  {
				  press = 1;
			  }
			  break;
		               
		  case DOWN:    
			  	  
			  if ( Menupage.equals("setcountry") )
			 {
					 
					  // Moves the country highlight down, wrapping from "other" back to row 0.
					  ci = (ci >=  country[mci].length-1) ? 0 : ci + 1;
				       
			 } 
			  
		     if ( Menupage.equals("instruction") || Menupage.equals("about") || Menupage.equals("setcountry") || Menupage.equals("wannacompete") || Menupage.equals("HOF"))
	         {
				  press = 2;
			  }
			  break;
	
		  case LEFT:
			  if ( Menupage.equals("menu"))
			  {
				  lf_fg = true;
					
			      // Wraps from the first item to the last, here 0 to 6.
			      mitem--;
			      if(mitem < 0)
			    	  mitem = mmenu.length-1;
			  } 
			  else if ( Menupage.equals("submenu"))
		      {
				  lf_fg = true;
				  
			      mitem--;
			      if(mitem < 0)
			    	  mitem = submenu.length-1;
			  }
			  
			  if ( Menupage.equals("setcountry") )
				 {
					  
					  // Steps to the previous initial, wrapping from a (0) to z (0 + 25).
					  mci = (mci <= 0) ?  mci + 25 : mci - 1;
				      
				 }
			  
			  // Runs on every page, not only the country picker, so the country row always
			  // restarts at the top after a letter change.
			  ci = 0;
			 
              break;
    
		  case RIGHT:
			  if ( Menupage.equals("menu"))
			  {
				  rg_fg = true;
				 
				  mitem++;
			      if(mitem > (mmenu.length-1))
			    	  mitem = 0;
			  }
			  else if ( Menupage.equals("submenu"))
		      {
				  rg_fg = true;
				  
			      mitem++;
			      if(mitem > (submenu.length-1))
			    	  mitem = 0;
			  }
			  
			  if ( Menupage.equals("setcountry") )
				 {
					 
					 // Wraps from z (25) back to a.
					 mci = (mci >= 25) ?  0 :  mci + 1;
					  
				 }
			  
			  ci = 0;

			  break;
	
		  case FIRE: 
			  
			  // Any FIRE on the intro page goes to the main menu; the menu's first frame then
			  // stops the intro music.
			  if ( Menupage.equals("intro") )
				  
			  {
				       
			      Menupage = "menu" ;
			      
			  }
			  else if ( Menupage.equals("menu"))
			  {
			        // Item 0 starts, resumes or restarts. First entry sets gameentered, starts at
			        // level 1 and shows the level page; an unfinished game hands the display back
			        // to the game; a finished one resets score and level first.
			        if(mitem == 0)
			        {
			        	  if(midlet.game.gameentered == 0)
				          {//start
			        		  midlet.game.gameentered = 1;					        	 
				        	  midlet.game.level = 1;				        	 
				        	  midlet.game.levelfunc();                                   
				        	  Menupage = "levelmenu";			        		  
				          }
			        	  else if(midlet.game.gameentered == 1)//continue
				          {
				        	  if(midlet.game.gameend == 0)
				        		  midlet.display.setCurrent(midlet.game);
				        	  else if(midlet.game.gameend == 1)//play again
				        	  {
				        		   midlet.game.Reset();
				        		   midlet.game.score = 0;
				        		   midlet.game.gameend = 0;
				        		   midlet.game.level = 1;				        	 
				        		   midlet.game.levelfunc();				                                   
				        		   Menupage = "levelmenu";
				        	  }
				          }
				    }  
				    else if(mitem == 1)	
				    {	
				    	scrolly = 0;
				    	Menupage = "instruction";
				    }
				    else if(mitem == 2)	
				     {	//sound
				     	// The toggle reads the label, not game.sound, to choose the new state, and
				     	// writes both so label and flag change together.
				     	if(mmenu[mitem].equals("Sound(on)"))
				     	{
				     		mmenu[mitem] = "Sound(off)";
				    	    midlet.game.sound = false;				   	    
				    	}
				    	else if(mmenu[mitem].equals("Sound(off)"))
				    	{	mmenu[mitem] = "Sound(on)";
				    	    midlet.game.sound = true;	
				    	}
				     	 
				    }
				    else if(mitem == 3)	
				    {//top score
				    	Menupage = "topscore";
				    	
				    }  
				    else if(mitem == 4)	
				    {//GlobalScore 
				    	scrolly = 0;
				    	Menupage = "HOF";
				    }
				    else if(mitem == 5)	
				    {//About/Credit
				    	scrolly = 0;
				    	Menupage = "about";
				    }
				    else if(mitem == 6)	
				    {//Exit
				    	
				    	// Exit ends the whole application.
				    	destroy();
				    }
			  }
			  else if ( Menupage.equals("submenu"))
		      {
				     // Submenu items: 0 resumes play, 1 restarts at level 1 with score 0, 2
				     // returns to the main menu with the selection on item 0, 3 exits.
				     if(mitem == 0)	
				     {//Continue 
				    	 
				    	 midlet.display.setCurrent(midlet.game);					    	
				    	 		    	
				     }
				     else if(mitem == 1)	
				     {//play again
				    	 
				    	      midlet.game.Reset();
					          midlet.game.score = 0;
				        	  midlet.game.level = 1;
				        	  midlet.game.gameend = 0;
				        	  midlet.game.levelfunc();                                   
				        	  Menupage = "levelmenu";					        	  				       
				     }
				     else if(mitem == 2)	
				     {  //menu				    	 
				    	 Menupage = "menu";
				    	 mitem = 0;
				     }
				     else if(mitem == 3)	
				     {//Exit				    	 				    	 
				    	 destroy();				    	 
				     }
				      
			  }
			  
			  else if ( Menupage.equals("levelmenu") )
		      {	
				 
					 // The level only starts once the page has been shown for more than 10 frames;
					 // the game is reset and count zeroed so the loading page loads on its first
					 // frame.
					 if ( midlet.game.pausecnt > 10 )
					 {
				        midlet.game.pausecnt = 0;
					    midlet.game.Reset();				      
					    count = 0;
				        Menupage = "loading_game";				  	 
					 }
			  }
			  else if ( Menupage.equals("gamesuccess") )
		      {	
				   // Both end pages pass FIRE to the game's End().
				   midlet.game.End();
			  }
			  else if ( Menupage.equals("gameover") )
		      {	
				   midlet.game.End();
			  }
			  else if ( Menupage.equals("setcountry") )
			      {		  
		  					
			  			// Stores the picked country name on the owner, then builds a new points
			  			// submission screen, calls showInfo on it and shows it.
			  			midlet.country =  country[mci][ci];
			  					
			  			    // Create and show the Form
			  		midlet.submitpoints = new SubmitPoints(midlet);
			  		midlet.submitpoints.showInfo();
			  		midlet.display.setCurrent(midlet.submitpoints);
			  					
			  			 
			      }
			  break;
		  
		  default:
		  // key codes are only looked at when the key has no game action
		  switch ( keyCode )
		  {
		      	       
		     // Number keys repeat the arrow and FIRE handling, so a change to one path belongs in
		     // both.
		     case KEY_NUM2:
		         if(Menupage.equals("setcountry"))
			      {
		      		 
		      		   ci = (ci <= 0) ? country[mci].length-1 : ci - 1;
				    	    
		      	  }
		          if ( Menupage.equals("instruction") || Menupage.equals("about") || Menupage.equals("setcountry") || Menupage.equals("wannacompete") || Menupage.equals("HOF"))
			         {
		      		  press = 1;
					  }
				  break;
		    		
		    case KEY_NUM8:
		    	if(Menupage.equals("setcountry"))
			      {
		     	    
		      	 ci = (ci >=  country[mci].length-1) ? 0 : ci + 1;
					
		      	  }
		    	 if ( Menupage.equals("instruction") || Menupage.equals("about") || Menupage.equals("setcountry") || Menupage.equals("wannacompete") || Menupage.equals("HOF"))
			         {
		    		  press = 2;
					  }
				  break;
		     case KEY_NUM4:
		    	
		    	  if ( Menupage.equals("menu"))
				  {
					  lf_fg = true;
						
				      mitem--;
				      if(mitem < 0)
				    	  mitem = mmenu.length-1;
				  } 
				  else if ( Menupage.equals("submenu"))
			      {
					  lf_fg = true;
					  
				      mitem--;
				      if(mitem < 0)
				    	  mitem = submenu.length-1;
				  }
		      	if ( Menupage.equals("setcountry") )
		      	 {
						  
						  mci = (mci <= 0) ?  mci + 25 : mci - 1;
					      
					 }
		      	
		      	ci = 0;
		    	 break;
		    case KEY_NUM6:
		    		 if ( Menupage.equals("menu"))
					  {
						  rg_fg = true;
						 
						  mitem++;
					      if(mitem > (mmenu.length-1))
					    	  mitem = 0;
					  }
					  else if ( Menupage.equals("submenu"))
				      {
						  rg_fg = true;
						  
					      mitem++;
					      if(mitem > (submenu.length-1))
					    	  mitem = 0;
					  }
					  
					  if ( Menupage.equals("setcountry") )
						 {
							 
							 mci = (mci >= 25) ?  0 :  mci + 1;
							  
						 }
					  
					  ci = 0;
		  	  
		    	break;
		    // Mirrors the FIRE branch above, page by page.
		    case KEY_NUM5:
		    	 if(Menupage.equals("intro"))
				    {
				      Menupage = "menu";
				  
				    }
		    	 
		    	 else if(Menupage.equals("menu"))
		    		{
		    			if(mitem == 0)
				        {
		    				//play
				        	if(midlet.game.gameentered == 0)
					        {//start
				        		midlet.game.gameentered = 1;					        	 
					        	midlet.game.level = 1;				        	 
					        	midlet.game.levelfunc();                                   
					        	Menupage = "levelmenu";			        		  
					        }
				        	else if(midlet.game.gameentered == 1 && midlet.game.gameend == 0)//continue
					        {
				        	 midlet.display.setCurrent(midlet.game);			      
					        }
				        	else if(midlet.game.gameentered == 1 && midlet.game.gameend == 1)//play again
					        {
				        	 midlet.game.Reset();
				        	 midlet.game.score = 0;
				        	 midlet.game.gameend = 0;
				        	 midlet.game.level = 1;				        	 
				        	 midlet.game.levelfunc();                                   
				        	 Menupage = "levelmenu";
				        	
					        }
					    }
					    else if(mitem == 1)	
				       {
					     //instruction
					    
					    scrolly = 0;
					    Menupage = "instruction";
					   
				       }
		    			else if(mitem == 2)	
					     {	
		    				//sound
					     	if(mmenu[mitem].equals("Sound(on)"))
					     	{
					     		mmenu[mitem] = "Sound(off)";
					    	    midlet.game.sound = false;				   	    
					    	}
					    	else if(mmenu[mitem].equals("Sound(off)"))
					    	{	mmenu[mitem] = "Sound(on)";
					    	    midlet.game.sound = true;	
					    	}
					     	 
					    }
					    else if(mitem == 3)	
					    {//top score
					    	Menupage = "topscore";
					    	
					    }  
					    else if(mitem == 4)	
					    {//GlobalScore 
					    	scrolly = 0;
					    	Menupage = "HOF";
					    }
					    else if(mitem == 5)	
					    {//About/Credit
					    	scrolly = 0;
					    	Menupage = "about";
					    }
					    else if(mitem == 6)	
					    {//Exit
					    	
					    	destroy();
					    }
			   }
		    	else if(Menupage.equals("submenu"))
		    	{
		    		if(mitem == 0)	
				     {//Continue 
				    	 
				    	 midlet.display.setCurrent(midlet.game);					    	
				    	 		    	
				     }
				     else if(mitem == 1)	
				     {//play again
				    	 
				    	      midlet.game.Reset();
					          midlet.game.score = 0;
				        	  midlet.game.level = 1;
				        	  midlet.game.gameend = 0;
				        	  midlet.game.levelfunc();                                   
				        	  Menupage = "levelmenu";					        	  				       
				     }
				     else if(mitem == 2)	
				     {  //menu				    	 
				    	 Menupage = "menu";
				    	 mitem = 0;
				     }
				     else if(mitem == 3)	
				     {//Exit				    	 				    	 
				    	 destroy();				    	 
				     }
		    	}
		    	
		    	else if ( Menupage.equals("levelmenu") )
			      {	
					 if ( midlet.game.pausecnt > 10 )
					 {
				        midlet.game.pausecnt = 0;
					    midlet.game.Reset();				      
					    count = 0;
				        Menupage = "loading_game";				    
					 }
				  }
		    	else if(Menupage.equals("gamesuccess"))
		    		midlet.game.End();
				  
		    	else if(Menupage.equals("gameover"))
		    		midlet.game.End();
		    	
		    	else if ( Menupage.equals("setcountry") )
			      {		  
			  							
					midlet.country =  country[mci][ci];
				  							
					 // Create and show the Form
					midlet.submitpoints = new SubmitPoints(midlet);
					midlet.submitpoints.showInfo();
					midlet.display.setCurrent(midlet.submitpoints);
				  							
				  			 
				 }
		          
		    	break;
		    // right soft key or #: back to the menu
		    case -7:
		    case KEY_POUND:
		    case -22:
		    case 22:
		    	 // Back works from every text page and the country picker, but not from the menus,
		    	 // the level page or the end pages.
		    	 if(Menupage.equals("instruction") || Menupage.equals("topscore") || Menupage.equals("wannacompete")|| Menupage.equals("HOF")|| Menupage.equals("about")||Menupage.equals("setcountry"))	
			       {
					    Menupage = "menu";
			       }
		    	break;
		    // left soft key or *: confirm on the global score pages
		    case -6:
		    case KEY_STAR:
		    case -21:
		    case 21:
		    	// Each press builds a new screen object and shows it.
		    	if(Menupage.equals("HOF"))
				{
		    		midlet.getglobal = new GetGlobal(midlet);
		   	     	midlet.display.setCurrent(midlet.getglobal);
			   }
		    	else if ( Menupage.equals("wannacompete"))
		    	{
				    	 midlet.submitglobal = new SubmitGlobal(midlet);
				   	 	midlet.display.setCurrent(midlet.submitglobal);
			    }
		    	break;
		  }
		  break;
		  } // switch
		  
		
	  } 
	  
	  /**
	   * Releasing up or down, or 2 or 8, clears press so scrolling stops; other releases change
	   * nothing.
	   */
	  public void keyReleased(int keyCode) {
		  int action = getGameAction(keyCode);
	  switch (action) {
	  
	      case UP:
	       if ( Menupage.equals("instruction") || Menupage.equals("about") || Menupage.equals("setcountry") || Menupage.equals("wannacompete") || Menupage.equals("HOF"))
	         {
	    	   press = 0;
			  }
	    	break;
	  		            
	      case DOWN:
	       if ( Menupage.equals("instruction") || Menupage.equals("about") || Menupage.equals("setcountry") || Menupage.equals("wannacompete") || Menupage.equals("HOF"))
	         {
	    	   press = 0;
			  }
	    	break;
	
	    // Releases of these keys need no action.
	    case -3:
	    case LEFT:	      
	    case FIRE: 
	    case KEY_NUM4:
		      break;
		      
	    default:
	  switch (keyCode) {
		
	   	case KEY_NUM2:
	   	 if ( Menupage.equals("instruction") || Menupage.equals("about") || Menupage.equals("setcountry") || Menupage.equals("wannacompete") || Menupage.equals("HOF"))
	         {
	    	 press = 0;
			  }
	    	break;
		    case KEY_NUM8:
		    	 if ( Menupage.equals("instruction") || Menupage.equals("about") || Menupage.equals("setcountry") || Menupage.equals("wannacompete") || Menupage.equals("HOF"))
			         {
		    		 press = 0;
			     }
		    	break;	
		 }
	    break;
	  }
		      
	  }
		 
	 /**
	  * Lets the owner clean up through destroyApp, then tells the platform through notifyDestroyed
	  * that the midlet is done; the Exit items of both menus call this.
	  */
	 void destroy() 
	 {
		 midlet.destroyApp(false);
		 midlet.notifyDestroyed();
	 }
	 
	 /**
	  * Help text, one display line each; the help page shows five at a time and scrolls through
	  * all 23.
	  */
	 public String instruction[] = {"You must shoot at",
             "bunches of balloons",
             "and burst as many as",
             "you can. Hit the",
             "balloons to reach the",
             "target to advance a",
             "level. Move the",
             "character to set the",
             "direction of your",
             "slingshot and then",
             "Press 5/FIRE to aim",
             "and drop the balloons.",
             "Look out for H20 and",
             "avoid getting wet.",
             "Avoid hitting the bat",
             "and skeleton balloons",
             "as they dont add to",
             "your scores. You",
             "should have a good",
             "eye and aim so that",
             "you hit the star",
             "when it becomes",
             "available."};
	 
	 /**
	  * Six lines for the global score page.
	  */
	 public String global[] = {"Retrieval of",
	 		    "Global Scorecard",
	 		    "will depend on ",
	 		    "carrier networks",
	 		    "and handset",
	 		    "compatibility ."};

	 
	    /**
	     * Fourteen lines for the about page; empty strings give blank rows.
	     */
	    public String about[] = {"H2O Mobile",
	             "",
	             "www.pixelbrook.example",
	             "(c) 2009 Pixelbrook",
	             "All Rights Reserved",
	             "",
	             "Pixelbrook Presents",
	             "H2O",
	             "",
	             "In Case Of",
	             "Technical Problems",
	             "Please Contact",
	             "Pixelbrook At ",
	             "support@pixelbrook.example"};
		
		/**
		 * Eight lines for the submit question page, which scrolls past the sixth.
		 */
		public String submit[] = {"Submit your",
				 "score to compete",
				 "with gamers all",
				 "round the globe.",
				 "( This feature will",
				 "depend on carrier",
				 "networks and handset",
				 "compatibility . )"};
						
    
}
